// A plain stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): the message sent.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage
{
  public String title;
  public String description;
  public byte[] thumbData;
  public WXWebpageObject mediaObject;

  public WXMediaMessage(WXWebpageObject object)
  {
    this.mediaObject = object;
  }
}
