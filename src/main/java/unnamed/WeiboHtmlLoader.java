/*
 * Background task that loads a weibo's detail page one at a time, guarded by the view's loading
 * flag, and then either binds the detail, posts WeiboHtmlPoster with an unsuccessful result, or
 * posts WeiboErrorDialog on an exception.
 */
package unnamed;

import cn.ralrotra.client2080341.view.WeiboDetailPageView;

/**
 * 微博详情页文本加载逻辑。
 */
public final class WeiboHtmlLoader implements Runnable {
	final WeiboDetailPageView view;
	
	/**
	 * 微博详情页文本加载逻辑构造函数。
	 * @param view 微博详情页WebView实例。
	 */
	public WeiboHtmlLoader(WeiboDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		if (!WeiboDetailPageView.isLoading(view)) {
			WeiboDetailPageView.setLoading(view, true);
			Logger.debug("ZhuiDebug", "StartLoadingHtml");
			try {
				// Fetches with the weibo item's detail URL, ID and extra data; the other arguments
				// are fixed values.
				WeiboDetailPageView.setPageData(view, Logger.loadDetailPage(WeiboDetailPageView.getActivity(view),
		                WeiboDetailPageView.getWeiboItem(view).detailUrl,
		                WeiboDetailPageView.getWeiboItem(view).detailId,
		                "",
		                WeiboDetailPageView.getWeiboItem(view).extra,
		                1, 0, "", "", 200, WeiboDetailPageView.getWeiboItem(view), true));
				Logger.debug("ZhuiDebug", "EndLoadingHtml");
				if (!WeiboDetailPageView.getPageData(view).result.success) {
					ListResult result = WeiboDetailPageView.getPageData(view).result;
		        	WeiboDetailPageView.getHandler(view).post(new WeiboHtmlPoster(this, result));
		        } else {
		        	// bindDetail runs on this thread before the loading flag is cleared and the
		        	// progress dialog dismissed.
		        	WeiboDetailPageView.bindDetail(view, WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getPageData(view).content.detail);
					WeiboDetailPageView.setLoading(view, false);
					WeiboDetailPageView.getProgressDialog(view).dismiss();
		        }
			} catch (Exception e) {
	        	e.printStackTrace();
	        	// Clears the flag before posting the error dialog so a later run is not skipped by
	        	// the guard above.
	        	WeiboDetailPageView.setLoading(view, false);
	        	WeiboDetailPageView.getProgressDialog(view).dismiss();
	        	WeiboDetailPageView.getHandler(view).post(new WeiboErrorDialog(this, e));
	        }
		}
	}
}
