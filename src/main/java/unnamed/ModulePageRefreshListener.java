/*
 * Callback that refreshes the module page view it was built with each time call is invoked.
 */
package unnamed;

import cn.ralrotra.client2080341.view.ModulePageView;

//内联WebView页面刷新回调监听器。
public final class ModulePageRefreshListener implements Callback {
	private ModulePageView view;

	//内联WebView页面刷新回调监听器构造函数。
	//@param view 内联WebViewWebView实例。
	public ModulePageRefreshListener(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void call() {
		ModulePageView.refresh(view);
	}
}
