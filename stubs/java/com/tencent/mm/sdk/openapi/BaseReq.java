// A plain stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): request base.
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq
{
  public String transaction;
}
