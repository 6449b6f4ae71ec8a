package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2080341.view.InnerWebView;

/**
 * The in-app browser's page events: mailto/geo/tel go to the system, app links to Logger.handleUrl; a finished
 * page is added to the history, sets the forward icon and the header title.
 */
public final class InnerWebViewClient extends WebViewClient {
	private InnerWebView view;

	public InnerWebViewClient(InnerWebView view) {
		this.view = view;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
		if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
			InnerWebView.getActivity(view).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
			return true;
		}
		return !Logger.handleUrl(InnerWebView.getActivity(view), url).isWebUrl;
	}

	@Override
	public final void onPageFinished(final WebView webView, final String url) {
		super.onPageFinished(webView, url);
		if (InnerWebView.getUrlHistory(view).isEmpty() || !InnerWebView.getUrlHistory(view).get(InnerWebView.getUrlHistory(view).size() - 1).equals(url)) {
			InnerWebView.getUrlHistory(view).add(url);
		}
		InnerWebView.getForwardButton(view).setImageResource(webView.canGoForward() ? 2130837567 : 2130837568);
		String title = webView.getTitle();
		if (title != null && !title.equals("") && !title.equals(url)) {
			InnerWebView.getActivity(view).setHeader(title, null);
		}
	}
}
