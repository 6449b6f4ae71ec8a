/*
 * Hosts an in-app browser: a full-size WebView with two 44dp overlay buttons and a hidden toolbar,
 * all in one FrameLayout. Its web client, chrome client, download listener and touch listeners
 * live in other classes. They each get this view and reach its private state through the static
 * accessors. That state includes the WebView, the buttons, the toolbar, the URL history, the
 * pending upload callback and the drag state (lastY, dragging, moved). The toolbar's back, forward
 * and close buttons are handled by onClick, and reload by its own listener. onActivityResult
 * delivers a picked file to a pending upload callback.
 */
package cn.ralrotra.client2080341.view;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client2080341.BaseActivity;
import cn.ralrotra.client2080341.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.DensityUtil;
import unnamed.InnerWebChromeClient;
import unnamed.InnerWebDownloadListener;
import unnamed.InnerWebViewClient;
import unnamed.InnerWebViewDualTouchListener;
import unnamed.InnerWebViewReloadListener;
import unnamed.InnerWebViewTouchListener;
import unnamed.Utils;

/**
 * The in-app browser: a WebView with a back button (tap goes back or closes, drag moves it) and a menu button
 * (tap opens the toolbar: back, forward, reload, close toolbar).
 */
public class InnerWebView extends FrameLayout implements View.OnClickListener
{
    private BaseActivity activity;
    private ActionItem actionItem;
    private WebView webView;
    private ImageView backButton;
    private ImageView menuButton;
    private LinearLayout toolbar;
    private ImageView toolbarBack;
    private ImageView forwardButton;
    private ImageView reloadButton;
    private ImageView closeToolbarButton;
    /**
     * URL list kept for the listener classes; it is only reachable through getUrlHistory.
     */
    private ArrayList<String> urlHistory = new ArrayList<String>();
    /**
     * Pending file-chooser callback; set through setUploadCallback and cleared once
     * onActivityResult has delivered a value.
     */
    private ValueCallback uploadCallback;
    /**
     * Drag state for the button touch listeners, written and read only through the static
     * accessors.
     */
    private int lastY;
    private boolean dragging;
    private boolean moved;

    public InnerWebView(BaseActivity aActivity, ActionItem actionItem)
    {
        super(aActivity);
        activity = aActivity;
        this.actionItem = actionItem;
        webView = new WebView(aActivity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setAllowFileAccess(true);
        webView.setWebViewClient(new InnerWebViewClient(this));
        webView.setWebChromeClient(new InnerWebChromeClient(this, new WebChromeClient()));
        webView.setDownloadListener(new InnerWebDownloadListener(this));
        addView(webView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Both buttons and the toolbar height use 44dp, converted to pixels for this screen's
        // density.
        int size = DensityUtil.dipToPx(aActivity, 44F);
        backButton = new ImageView(aActivity);
        backButton.setImageResource(R.drawable.web_back);
        backButton.setOnTouchListener(new InnerWebViewTouchListener(this));
        addView(backButton, new FrameLayout.LayoutParams(size, size, Gravity.LEFT | Gravity.BOTTOM));
        menuButton = new ImageView(aActivity);
        menuButton.setImageResource(R.drawable.fm);
        menuButton.setOnTouchListener(new InnerWebViewDualTouchListener(this, actionItem));
        addView(menuButton, new FrameLayout.LayoutParams(size, size, Gravity.RIGHT | Gravity.BOTTOM));

        toolbar = new LinearLayout(aActivity);
        // ARGB colour with alpha 0xcc, so the toolbar is mostly opaque black over the page.
        toolbar.setBackgroundColor(0xcc000000);
        // Starts hidden. Closing it through closeToolbarButton shows the two overlay buttons
        // again.
        toolbar.setVisibility(View.GONE);
        toolbarBack = addTool(R.drawable.img_return);
        toolbarBack.setOnClickListener(this);
        forwardButton = addTool(R.drawable.web_back_pressed);
        forwardButton.setOnClickListener(this);
        reloadButton = addTool(R.drawable.img_home);
        reloadButton.setOnClickListener(new InnerWebViewReloadListener(this));
        closeToolbarButton = addTool(R.drawable.ic_action_arrow_bottom_right);
        closeToolbarButton.setOnClickListener(this);
        addView(toolbar, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.BOTTOM));

        // sourceId is the start URL. When it is null or empty, nothing is loaded and the WebView
        // stays blank.
        String url = actionItem.sourceId;
        if(url != null && !url.equals(""))
            webView.loadUrl(Utils.buildUrl(aActivity, url, null, false));
    }

    /**
     * Adds one toolbar icon. Width 0 with weight 1 makes every tool an equal share of the bar, so
     * the four tools each take a quarter.
     */
    private ImageView addTool(int resId)
    {
        ImageView tool = new ImageView(activity);
        tool.setImageResource(resId);
        tool.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        toolbar.addView(tool, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1F));
        return tool;
    }

    @Override
    public void onClick(View view)
    {
        // Back steps through WebView history. With no history left, it finishes the whole
        // activity.
        if(view == toolbarBack)
        {
            if(webView.canGoBack())
                webView.goBack();
            else
                activity.finish();
        } else
        if(view == forwardButton)
        {
            if(webView.canGoForward())
                webView.goForward();
        } else
        if(view == closeToolbarButton)
        {
            toolbar.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            menuButton.setVisibility(View.VISIBLE);
        }
    }

    // Request 1 is the file chooser opened by InnerWebChromeClient: the picked file (or none) goes to the page.
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only request code 1 with a waiting callback is handled. Other results, or a second
        // result for the same request, are ignored.
        if(requestCode != 1 || uploadCallback == null)
            return;
        // A cancelled pick or an empty intent sends null, so the page learns the chooser closed.
        // The callback is then dropped so it is answered once.
        uploadCallback.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
        uploadCallback = null;
    }

    /**
     * These static accessors let the listener classes read and change this view's private fields.
     */
    public static BaseActivity getActivity(InnerWebView view)
    {
        return view.activity;
    }

    public static WebView getWebView(InnerWebView view)
    {
        return view.webView;
    }

    public static ImageView getBackButton(InnerWebView view)
    {
        return view.backButton;
    }

    public static ImageView getMenuButton(InnerWebView view)
    {
        return view.menuButton;
    }

    public static ImageView getForwardButton(InnerWebView view)
    {
        return view.forwardButton;
    }

    public static LinearLayout getToolbar(InnerWebView view)
    {
        return view.toolbar;
    }

    public static ArrayList<String> getUrlHistory(InnerWebView view)
    {
        return view.urlHistory;
    }

    public static ValueCallback getUploadCallback(InnerWebView view)
    {
        return view.uploadCallback;
    }

    public static void setUploadCallback(InnerWebView view, ValueCallback callback)
    {
        view.uploadCallback = callback;
    }

    public static int getLastY(InnerWebView view)
    {
        return view.lastY;
    }

    public static void setLastY(InnerWebView view, int y)
    {
        view.lastY = y;
    }

    public static boolean isDragging(InnerWebView view)
    {
        return view.dragging;
    }

    public static void setDragging(InnerWebView view, boolean value)
    {
        view.dragging = value;
    }

    public static boolean isMoved(InnerWebView view)
    {
        return view.moved;
    }

    public static void setMoved(InnerWebView view, boolean value)
    {
        view.moved = value;
    }

    // The buttons may be dragged down to the bottom of the page.
    public static int getMaxBottom(InnerWebView view)
    {
        return view.getHeight();
    }
}
