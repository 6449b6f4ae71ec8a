/*
 * Callback that hands the detail view's stored page data to its activity's onDataLoaded when
 * called.
 */
package unnamed;

import cn.ralrotra.client2080341.view.WeiboDetailPageView;

/**
 * 微博详情页重新加载回调。
 */
public final class WeiboDetailLoader implements Callback {
	private WeiboDetailPageView view;
	
	/**
	 * 微博详情页重新加载回调构造函数。
	 * @param view 微博详情页WebView实例。
	 */
	public WeiboDetailLoader(WeiboDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void call() {
		WeiboDetailPageView.getActivity(view).onDataLoaded(WeiboDetailPageView.getPageData(view));
	}
}
