/*
 * Negative-button handler of the detail page's error dialog: it finishes the activity of the view
 * held by WeiboErrorDialog's loader, closing the detail page.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2080341.view.WeiboDetailPageView;

//微博详情页错误提示框取消按钮监听器。
final class WeiboErrorCancelListener implements DialogInterface.OnClickListener {
	private WeiboErrorDialog dialog;
	
	//微博详情页错误提示框取消按钮监听器构造函数。
	//@param dialog 微博详情页错误提示框初始化回调监听器实例。
	WeiboErrorCancelListener(final WeiboErrorDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(final DialogInterface dialogInterface, final int i) {
		WeiboDetailPageView.getActivity(this.dialog.loader.view).finish();
	}
}
