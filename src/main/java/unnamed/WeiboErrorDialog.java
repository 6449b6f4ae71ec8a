/*
 * Runnable posted to the detail view's handler after a failed HTML load; it shows a dialog with
 * the exception's message, whose positive button retries through WeiboErrorRetryListener and whose
 * negative button finishes the activity via WeiboErrorCancelListener. Errors while showing are
 * printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2080341.view.WeiboDetailPageView;

//微博详情页错误提示框初始化回调监听器。
final class WeiboErrorDialog implements Runnable {
	final WeiboHtmlLoader loader;
	private Exception error;
	
	//微博详情页错误提示框初始化回调监听器构造函数。
	//@param loader 微博详情页文本加载逻辑实例。
	//@param error 异常状态实例。
	WeiboErrorDialog(final WeiboHtmlLoader loader, final Exception error) {
		this.loader = loader;
		this.error = error;
	}
	
	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.loader.view))
            .setIcon(2130837615)
            .setTitle(2131165219)
            .setMessage(this.error.getMessage())
            .setPositiveButton(2131165218, new WeiboErrorRetryListener(this))
            .setNegativeButton(2131165220, new WeiboErrorCancelListener(this))
            .show();
		} catch (Exception e) {
        	e.printStackTrace();
        }
	}
}
