// A plain stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): makes the API handle.
// There is no WeChat app here: the handle says it is not installed unless a test sets wxAppInstalled.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public final class WXAPIFactory
{
  // set only by a test that plays the WeChat app
  public static boolean wxAppInstalled = false;
  // the last request a send handed to the (played) WeChat app
  public static BaseReq lastReq;

  public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature)
  {
    return new IWXAPI()
    {
      public boolean registerApp(String id)
      {
        return wxAppInstalled;
      }

      public boolean isWXAppInstalled()
      {
        return wxAppInstalled;
      }

      // the WeChat app answers with errCode in the "_wxapi_baseresp_errcode" extra
      public boolean handleIntent(Intent intent, IWXAPIEventHandler handler)
      {
        if (intent == null || !intent.hasExtra("_wxapi_baseresp_errcode"))
          return false;
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", 0);
        resp.transaction = intent.getStringExtra("_wxapi_baseresp_transaction");
        handler.onResp(resp);
        return true;
      }

      public boolean sendReq(BaseReq req)
      {
        if (!wxAppInstalled)
          return false;
        lastReq = req;
        return true;
      }
    };
  }
}
