/*
 * WebView client for the module page view: it logs page starts, refuses pages with SSL errors,
 * turns on image loading when a page finishes, and decides which URLs the WebView loads itself.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2080341.view.ModulePageView;

/**
 * 内联WebView相关事件处理实现逻辑。
 */
public final class ModulePageWebViewClient extends WebViewClient {
	private ModulePageView view;
	
	/**
	 * 内联WebView相关事件处理实现逻辑构造函数。
	 * @param view 内联WebView WebView实例。
	 */
	public ModulePageWebViewClient(ModulePageView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onPageStarted(final WebView webView, final String url, final Bitmap bitmap) {
		Logger.debug("ZhuiDebug", "onPageStarted:" + url);
	}
	
	@Override
	public final void onReceivedSslError(final WebView webView, final SslErrorHandler sslErrorHandler, final SslError sslError) {
		// Cancelling makes the WebView abort the load on any certificate error.
		sslErrorHandler.cancel();
	}
	
	@Override
	public final void onPageFinished(final WebView webView, final String url) {
		Logger.debug("ZhuiDebug", "onPageFinished");
		super.onPageFinished(webView, url);
		// Lets the finished page fetch and show images, then makes the WebView visible and clears
		// the view's loading flag.
		webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setVisibility(View.VISIBLE);
        ModulePageView.setLoading(view, false);
        // Flushes cookies to storage before starting a PageLoadTask for this URL.
        CookieSyncManager.getInstance().sync();
        (new PageLoadTask(ModulePageView.getActivity(view), url, 0)).execute(new Object[0]);
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
		// mailto, geo and tel links go to an ACTION_VIEW intent instead of the WebView.
		if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
            final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            ModulePageView.getActivity(view).startActivity(intent);
            return true;
        }
        final UrlResult result = Logger.handleUrl(ModulePageView.getActivity(view), url);
        // Web URLs return false so the WebView loads them itself; every other result returns true.
        if (result.isWebUrl) {
            super.shouldOverrideUrlLoading(webView, url);
            return false;
        }
        if (result.type == UrlType.ACTIONGROUP) {
            // value must be a decimal integer or parseInt throws NumberFormatException; the id is
            // then dispatched again as an "actionitems:" URL.
            final int id = Integer.parseInt(result.value);
            Logger.handleUrl(ModulePageView.getActivity(view), "actionitems:" + id);
            return true;
        }
        return true;
	}
}
