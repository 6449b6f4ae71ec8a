/*
 * Click handler that reloads the page shown in the inline browser's inner WebView.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2080341.view.InnerWebView;

/**
 * 内联浏览器重新加载按钮监听器。
 */
public final class InnerWebViewReloadListener implements View.OnClickListener {
	private InnerWebView view;
	
	/**
	 * 内联浏览器重新加载按钮监听器构造函数。
	 * @param view 内联浏览器WebView实例。
	 */
	public InnerWebViewReloadListener(InnerWebView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(final View v) {
		InnerWebView.getWebView(view).reload();
	}
}
