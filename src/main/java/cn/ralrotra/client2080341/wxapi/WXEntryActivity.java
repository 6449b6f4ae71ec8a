/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent pass the incoming intent to
 * MyApplication.wxApi.handleIntent, which calls onReq or onResp on this activity. onResp shows a
 * toast chosen from the result code, and each callback finishes the activity.
 */
package cn.ralrotra.client2080341.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.ralrotra.client2080341.MyApplication;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import unnamed.Logger;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler
{
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // handleIntent dispatches the intent's request or response to onReq or onResp on this
        // handler.
        MyApplication.wxApi.handleIntent(getIntent(), this);
        Logger.info("onCreate");
    }

    public void onReq(BaseReq req)
    {
        Logger.info("onReq");
        finish();
    }

    public void onResp(BaseResp resp)
    {
        int messageId;
        // WeChat result codes: 0 ok, -2 cancelled by the user, -4 denied
        switch(resp.errCode)
        {
        case -4:
            messageId = 2131165190;
            break;
        case -2:
            messageId = 2131165189;
            break;
        case 0:
            messageId = 2131165188;
            break;
        // Any other result code gets the fallback message.
        default:
            messageId = 2131165191;
            break;
        }
        Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
        Logger.info("onResp");
        finish();
    }

    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        Logger.info("onNewIntent");
        // setIntent makes later getIntent calls return the new intent.
        setIntent(intent);
        MyApplication.wxApi.handleIntent(intent, this);
        finish();
    }
}
