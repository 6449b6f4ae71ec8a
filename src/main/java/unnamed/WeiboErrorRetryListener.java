/*
 * Retry-button handler of the detail page's error dialog: it starts the view's load runnable on a
 * new thread, then shows the view's progress dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2080341.view.WeiboDetailPageView;

//微博详情页错误提示框重试按钮监听器。
final class WeiboErrorRetryListener implements DialogInterface.OnClickListener {
	private WeiboErrorDialog dialog;
	
	//微博详情页错误提示框重试按钮监听器构造函数。
	//@param dialog 微博详情页错误提示框初始化回调监听器实例。
	WeiboErrorRetryListener(final WeiboErrorDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(final DialogInterface dialogInterface, final int i) {
		new Thread(WeiboDetailPageView.getLoadRunnable(this.dialog.loader.view)).start();
		WeiboDetailPageView.getProgressDialog(this.dialog.loader.view).show();
	}
}
