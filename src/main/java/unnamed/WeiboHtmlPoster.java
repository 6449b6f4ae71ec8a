/*
 * Runnable that WeiboHtmlLoader posts to the view's handler when the detail result is
 * unsuccessful; it shows the view's options dialog with that result.
 */
package unnamed;

import cn.ralrotra.client2080341.view.WeiboDetailPageView;

//微博详情页选项对话框初始化回调监听器。
final class WeiboHtmlPoster implements Runnable {
	private WeiboHtmlLoader loader;
	private ListResult result;
	
	//微博详情页选项对话框初始化回调监听器构造函数。
	//@param loader 微博详情页文本加载逻辑实例。
	//@param result 微博详情页数据加载状态返回值。
	WeiboHtmlPoster(final WeiboHtmlLoader loader, final ListResult result) {
		this.loader = loader;
		this.result = result;
	}
	
	@Override
	public final void run() {
		loader.view.showOptionsDialog(WeiboDetailPageView.getActivity(loader.view), this.result);
	}
}
