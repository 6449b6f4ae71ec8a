/*
 * Builds the whole screen in code: a WebView fills a FrameLayout, and the two translucent bars and
 * a hidden show-bars button are layered over it. The WebViewClient passes mailto, geo and tel
 * links to other apps and asks Logger.handleUrl about every other link. After each page it updates
 * the title and the forward icon. onClick tells the five image buttons apart by identity, and the
 * static getters expose the bars and the show-bars button to code holding the activity.
 */
package cn.ralrotra.client2080341;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.DensityUtil;
import unnamed.HtmlDownloadListener;
import unnamed.HtmlModeTouchListener;
import unnamed.Logger;
import unnamed.Utils;

/**
 * A web page full screen: a top bar (title) and a bottom bar (back, forward, reload, hide bars). With
 * settings.autoHideBars the bars hide once the page has loaded; a touch on the page or the show-bars button
 * brings them back. Started with extra "ActionItem" (URL = sourceId; uiControl 1 keeps the bars).
 */
public class HtmlModeActivity extends Activity implements View.OnClickListener
{
    public Settings settings = new Settings();
    private ActionItem actionItem;
    private WebView webView;
    private LinearLayout topBar;
    private TextView titleView;
    private LinearLayout bottomBar;
    private ImageView backButton;
    private ImageView forwardButton;
    private ImageView reloadButton;
    private ImageView hideButton;
    private ImageView showBarsButton;

    public static class Settings
    {
        public boolean autoHideBars = true;
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        actionItem = (ActionItem)getIntent().getSerializableExtra("ActionItem");
        // Without an item an empty ActionItem is used, so the screen opens without loading
        // anything.
        if(actionItem == null)
            actionItem = new ActionItem();
        settings.autoHideBars = actionItem.uiControl != 1;
        // Height in pixels shared by both bars and the show-bars button.
        int size = DensityUtil.dipToPx(this, 44F);
        FrameLayout root = new FrameLayout(this);
        webView = new WebView(this);
        WebSettings websettings = webView.getSettings();
        websettings.setJavaScriptEnabled(true);
        websettings.setBuiltInZoomControls(true);
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // These schemes go to whichever app handles ACTION_VIEW; returning true stops the
                // WebView from loading them itself.
                if(url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:"))
                {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    return true;
                }
                // The WebView loads the link only when handleUrl reports a web URL; any other link
                // is overridden.
                return !Logger.handleUrl(HtmlModeActivity.this, url).isWebUrl;
            }

            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                // A null or empty page title keeps the previous one, which starts as the item's
                // title.
                if(view.getTitle() != null && !view.getTitle().equals(""))
                    titleView.setText(view.getTitle());
                // The forward icon changes with whether there is forward history.
                forwardButton.setImageResource(view.canGoForward() ? R.drawable.web_back : R.drawable.web_back_pressed);
                // With autoHideBars, the bars hide after each finished page load, not only the
                // first.
                if(settings.autoHideBars)
                    hideBars();
            }
        });
        webView.setDownloadListener(new HtmlDownloadListener(this));
        webView.setOnTouchListener(new HtmlModeTouchListener(this));
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        topBar = new LinearLayout(this);
        // Both bars use translucent black so the page shows through.
        topBar.setBackgroundColor(0xcc000000);
        titleView = new TextView(this);
        titleView.setTextColor(0xffffffff);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(actionItem.title);
        topBar.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(topBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size, Gravity.TOP));

        bottomBar = new LinearLayout(this);
        bottomBar.setBackgroundColor(0xcc000000);
        backButton = addTool(R.drawable.img_return);
        forwardButton = addTool(R.drawable.web_back_pressed);
        reloadButton = addTool(R.drawable.img_home);
        hideButton = addTool(R.drawable.ic_action_arrow_bottom_right);
        root.addView(bottomBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size, Gravity.BOTTOM));

        // Placed at the bottom right, the same size as a bar, and visible only while the bars are
        // hidden.
        showBarsButton = new ImageView(this);
        showBarsButton.setImageResource(R.drawable.fm);
        showBarsButton.setVisibility(View.GONE);
        showBarsButton.setOnClickListener(this);
        root.addView(showBarsButton, new FrameLayout.LayoutParams(size, size, Gravity.RIGHT | Gravity.BOTTOM));
        setContentView(root);

        // An empty or null sourceId loads nothing; otherwise Utils.buildUrl turns it into the URL.
        if(actionItem.sourceId != null && !actionItem.sourceId.equals(""))
            webView.loadUrl(Utils.buildUrl(this, actionItem.sourceId, null, false));
    }

    private ImageView addTool(int resId)
    {
        ImageView tool = new ImageView(this);
        tool.setImageResource(resId);
        tool.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        tool.setOnClickListener(this);
        // Zero width with weight 1 lets the tools split the bottom bar evenly, in the order added.
        bottomBar.addView(tool, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1F));
        return tool;
    }

    private void hideBars()
    {
        topBar.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        showBarsButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view)
    {
        if(view == backButton)
        {
            // With no back history, the back button closes the screen.
            if(webView.canGoBack())
                webView.goBack();
            else
                finish();
        } else
        if(view == forwardButton)
        {
            // With no forward history, the forward button does nothing.
            if(webView.canGoForward())
                webView.goForward();
        } else
        if(view == reloadButton)
            webView.reload();
        else
        if(view == hideButton)
            hideBars();
        else
        if(view == showBarsButton)
        {
            // Reverses hideBars: the button hides and both bars return.
            showBarsButton.setVisibility(View.GONE);
            topBar.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed()
    {
        // The system Back key follows the page history first and leaves only when there is none.
        if(webView.canGoBack())
            webView.goBack();
        else
            super.onBackPressed();
    }

    public static View getShowBarsButton(HtmlModeActivity activity)
    {
        return activity.showBarsButton;
    }

    public static View getTopBar(HtmlModeActivity activity)
    {
        return activity.topBar;
    }

    public static View getBottomBar(HtmlModeActivity activity)
    {
        return activity.bottomBar;
    }
}
