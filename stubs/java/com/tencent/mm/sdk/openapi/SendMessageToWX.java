// A plain stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): the send request and its result.
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX
{
  public static final class Req extends BaseReq
  {
    public static final int WXSceneSession = 0;
    public static final int WXSceneTimeline = 1;
    public WXMediaMessage message;
    public int scene;
  }

  public static final class Resp extends BaseResp
  {
  }
}
