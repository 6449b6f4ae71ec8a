/*
 * Load callback that reloads the module page view through ModulePageView.reload each time load is
 * invoked.
 */
package unnamed;

import cn.ralrotra.client2080341.view.ModulePageView;

/**
 * 内联WebView页面重新加载回调监听器。
 */
public final class ModulePageReloadListener implements LoadCallback {
	private ModulePageView view;
	
	/**
	 * 内联WebView页面重新加载回调监听器构造函数。
	 * @param view 内联WebView WebView实例。
	 */
	public ModulePageReloadListener(ModulePageView view) {
		this.view = view;
	}
	
	@Override
	public final void load() {
		ModulePageView.reload(view);
	}
}
