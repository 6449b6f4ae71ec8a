/*
 * Shows one server-described page. reload starts ModulePageLoadTask on a new thread, which calls
 * showPage or showError with the result. showPage swaps in either a WebView loading the page URL
 * or a scrolling ModulePageLayout of the modules. The loading flag is shared by reload, refresh
 * and those callbacks. It blocks overlapping loads, and a web page's reload is skipped while it is
 * set. The activity's refresh and reload callbacks, registered in the constructor, reach refresh
 * and reload through the listener classes.
 */
package cn.ralrotra.client2080341.view;

import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import cn.ralrotra.client2080341.BaseActivity;
import cn.ralrotra.client2080341.component.ModulePageLayout;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageLoadTask;
import unnamed.ModulePageRefreshListener;
import unnamed.ModulePageReloadListener;
import unnamed.ModulePageWebViewClient;

/**
 * Module page: loads the page's description from the server; a page with a URL is a web module page
 * (WebView with ModulePageWebViewClient), otherwise a ModulePageLayout of its modules.
 */
public class ModulePageView extends FrameLayout
{
    private BaseActivity activity;
    private ActionItem actionItem;
    private Handler handler;
    private WebView webView;
    private String url = "";
    /**
     * Set by reload. It is cleared by showPage for a module page, by showError, or through
     * setLoading. For a web page, showPage leaves it set.
     */
    private boolean loading;

    public ModulePageView(BaseActivity aActivity, ActionItem actionItem)
    {
        super(aActivity);
        activity = aActivity;
        this.actionItem = actionItem;
        handler = new Handler();
        // Initialises the cookie sync manager for this context, which must exist before
        // CookieSyncManager.getInstance is used.
        CookieSyncManager.createInstance(aActivity);
        aActivity.addCallback(new ModulePageRefreshListener(this));
        aActivity.addCallback(new ModulePageReloadListener(this));
        // The first load starts as soon as the view is built.
        reload(this);
    }

    public static BaseActivity getActivity(ModulePageView view)
    {
        return view.activity;
    }

    public static ActionItem getActionItem(ModulePageView view)
    {
        return view.actionItem;
    }

    public static Handler getHandler(ModulePageView view)
    {
        return view.handler;
    }

    public static void setLoading(ModulePageView view, boolean value)
    {
        view.loading = value;
    }

    // Reloads the page shown now: the web page in place; a module page is left as it is.
    public static void refresh(ModulePageView view)
    {
        // A null webView means a module page is showing, so there is nothing to reload in place.
        if(view.webView != null && !view.loading)
            view.webView.reload();
    }

    // Loads the page's description anew from the server.
    public static void reload(ModulePageView view)
    {
        // A second reload while one is running is ignored, so load tasks never overlap.
        if(view.loading)
            return;
        view.loading = true;
        new Thread(new ModulePageLoadTask(view)).start();
    }

    // Called on the UI thread by ModulePageLoadTask with the loaded page.
    public static void showPage(ModulePageView view, String url, ArrayList modules)
    {
        // Old content and the old WebView reference are dropped first, so refresh never reloads a
        // WebView that is no longer shown.
        view.removeAllViews();
        view.webView = null;
        view.url = url;
        if(url != null && !url.equals(""))
        {
            WebView webview = new WebView(view.activity);
            WebSettings settings = webview.getSettings();
            settings.setJavaScriptEnabled(true);
            // Network images are blocked in module web pages.
            settings.setBlockNetworkImage(true);
            webview.setWebViewClient(new ModulePageWebViewClient(view));
            webview.setDownloadListener(new ModulePageDownloadListener(view));
            view.webView = webview;
            view.addView(webview, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Returns with loading still set. The web page's own loading decides when it is
            // cleared, through setLoading.
            webview.loadUrl(url);
            return;
        }
        ScrollView scrollView = new ScrollView(view.activity);
        scrollView.addView(new ModulePageLayout(view.activity, modules), new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        view.addView(scrollView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A module page is complete once laid out, so loading ends here.
        view.loading = false;
    }

    public static void showError(ModulePageView view, String message)
    {
        // Clearing loading lets the user retry with reload after the message.
        view.loading = false;
        Toast.makeText(view.activity, message, Toast.LENGTH_LONG).show();
    }
}
