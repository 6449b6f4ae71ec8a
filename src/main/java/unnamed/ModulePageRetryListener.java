/*
 * Load callback for retrying; each load call reloads the module page view exactly as
 * ModulePageReloadListener does.
 */
package unnamed;

import cn.ralrotra.client2080341.view.ModulePageView;

/**
 * 内联WebView重试重新加载回调监听器。
 */
public final class ModulePageRetryListener implements LoadCallback {
	private ModulePageView view;
	
	/**
	 * 内联WebView重试重新加载回调监听器构造函数。
	 * @param view 内联WebView WebView实例。
	 */
	public ModulePageRetryListener(ModulePageView view) {
		this.view = view;
	}
	
	@Override
	public final void load() {
		ModulePageView.reload(view);
	}
}
