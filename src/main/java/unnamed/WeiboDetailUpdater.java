/*
 * Load callback that starts the detail view's loading with its own activity each time load is
 * invoked.
 */
package unnamed;

import cn.ralrotra.client2080341.view.WeiboDetailPageView;

/**
 * 微博详情页重新加载监听器。
 */
public final class WeiboDetailUpdater implements LoadCallback {
	private WeiboDetailPageView view;
	
	/**
	 * 微博详情页重新加载监听器构造函数。
	 * @param view 微博详情页WebView实例。
	 */
	public WeiboDetailUpdater(WeiboDetailPageView view) {
		this.view = view;
	}
	
	@Override
    public final void load() {
		WeiboDetailPageView.startLoading(view, WeiboDetailPageView.getActivity(view));
	}
}
