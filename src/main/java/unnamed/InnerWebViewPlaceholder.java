package unnamed;

import cn.ralrotra.client2080341.view.InnerWebView;

/**
 * 内联浏览器占位用的空类。
 */
public final class InnerWebViewPlaceholder {
	
	/**
	 * 内联浏览器占位用的WebView空构造函数。
	 * @param view 内联浏览器WebView实例。
	 */
	public InnerWebViewPlaceholder(InnerWebView view) {
		// The view is ignored; this class holds no state.
		;
	}
}
