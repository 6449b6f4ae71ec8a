package cn.ralrotra.client2080341;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.ActionItem;
import unnamed.CancelClickListener2;
import unnamed.ExitClickListener;
import unnamed.Utils;

/**
 * A web app page (extra "ActionItem", URL = sourceId) with scripts and storage on; back goes back in the page,
 * and at its start asks whether to exit the app.
 */
public class PhoneGap extends Activity
{
    private WebView webView;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        ActionItem actionItem = (ActionItem)getIntent().getSerializableExtra("ActionItem");
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        setContentView(webView);
        if(actionItem != null && actionItem.sourceId != null && !actionItem.sourceId.equals(""))
            webView.loadUrl(Utils.buildUrl(this, actionItem.sourceId, null, false));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if(keyCode != KeyEvent.KEYCODE_BACK)
            return super.onKeyDown(keyCode, event);
        if(webView.canGoBack())
        {
            webView.goBack();
            return true;
        }
        new AlertDialog.Builder(this).setIcon(2130837615).setTitle(2131165219).setMessage(R.string.mapweb_exit_confirm)
            .setPositiveButton(2131165216, new ExitClickListener(this))
            .setNegativeButton(2131165217, new CancelClickListener2(this)).show();
        return true;
    }
}
