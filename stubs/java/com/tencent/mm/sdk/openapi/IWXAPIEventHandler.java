// A plain stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): callback of handleIntent.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler
{
  void onReq(BaseReq req);

  void onResp(BaseResp resp);
}
