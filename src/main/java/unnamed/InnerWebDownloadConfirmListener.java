/*
 * Positive-button handler for the inline browser's download prompt: it passes the download URL to
 * an ACTION_VIEW intent started from the InnerWebView's activity, leaving the download to
 * whichever app handles that URI; if none does, startActivity throws ActivityNotFoundException.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2080341.view.InnerWebView;

/**
 * 内联浏览器自定义下载监听器的确定按钮监听器。
 */
final class InnerWebDownloadConfirmListener implements DialogInterface.OnClickListener {
	private InnerWebDownloadListener listener;
	private String url;
	
	/**
	 * 内联浏览器自定义下载监听器的确定按钮监听器构造函数。
	 * @param listener 内联浏览器自定义下载监听器实例。
	 * @param url 下载的目标URL。
	 */
	InnerWebDownloadConfirmListener(InnerWebDownloadListener listener, String url) {
		this.listener = listener;
		this.url = url;
	}
	
	@Override
	public final void onClick(final DialogInterface dialogInterface, final int i) {
		final Intent intent = new Intent("android.intent.action.VIEW");
		intent.setData(Uri.parse(this.url));
		InnerWebView.getActivity(this.listener.view).startActivity(intent);
	}
}
