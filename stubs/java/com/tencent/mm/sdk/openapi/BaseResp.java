// A plain stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): response base.
package com.tencent.mm.sdk.openapi;

public abstract class BaseResp
{
  public int errCode;
  public String transaction;
}
