/*
 * Background task that loads the next comments or reposts page for the selected weibo through
 * Logger.loadPage, stores the returned parser on WeiboDetailPageView and posts a follow-up
 * runnable to the view's handler.
 */
package unnamed;

import cn.ralrotra.client2080341.view.WeiboDetailPageView;

/**
 * 微博详情页统一复合请求实现逻辑。
 */
public final class WeiboContentLoader implements Runnable {
	final WeiboDetailPageView view;
	
	/**
	 * 微博详情页统一复合请求实现逻辑构造函数。
	 * @param view 微博详情页WebView实例。
	 */
	public WeiboContentLoader(WeiboDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		try {
			// State 1 loads the next comments page and state 2 the next reposts page. Any other state
			// keeps the earlier parser.
			switch (WeiboDetailPageView.getState(view)) {
			    case 1:
			    	WeiboDetailPageView.setTextParser(view, Logger.loadPage(WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getSelectedItem(view), WeiboDetailPageView.getCurrentPage(view), false));
			        break;
			    case 2:
			    	WeiboDetailPageView.setTextParser(view, Logger.loadPage(WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getSelectedItem(view), WeiboDetailPageView.getRepostPage(view), false));
			        break;
			}
			// No success posts WeiboContentPoster with the result and dismisses the progress
			// dialog; success posts WeiboContentFailure.
			if (!WeiboDetailPageView.getTextParser(view).result.success) {
				ListResult result = WeiboDetailPageView.getTextParser(view).result;
				WeiboDetailPageView.getHandler(view).post(new WeiboContentPoster(this, result));
				WeiboDetailPageView.getProgressDialog(view).dismiss();
			} else {
				WeiboDetailPageView.getHandler(view).post(new WeiboContentFailure(this));
			}
		} catch (final Exception e) {
			e.printStackTrace();
			WeiboDetailPageView.getProgressDialog(view).dismiss();
		}
	}
}
