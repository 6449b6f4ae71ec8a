// A plain stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): the API handle.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI
{
  boolean registerApp(String appId);

  boolean isWXAppInstalled();

  boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

  boolean sendReq(BaseReq req);
}
