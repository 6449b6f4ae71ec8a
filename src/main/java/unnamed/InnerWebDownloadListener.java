/*
 * Download listener for the inline browser that asks before downloading: each onDownloadStart
 * shows a dialog whose positive button opens the URL via InnerWebDownloadConfirmListener and whose
 * negative button goes to InnerWebDownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2080341.view.InnerWebView;

/**
 * 内联浏览器自定义下载监听器。
 */
public final class InnerWebDownloadListener implements DownloadListener {
	/**
	 * Package-private so InnerWebDownloadConfirmListener can reach this view's activity.
	 */
	final InnerWebView view;
	
	/**
	 * 内联浏览器自定义下载监听器构造函数。
	 * @param view 内联浏览器WebView实例。
	 */
	public InnerWebDownloadListener(InnerWebView view) {
		this.view = view;
	}

	@Override
	public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimeType, final long contentLength) {
		new AlertDialog.Builder(InnerWebView.getActivity(view)).setIcon(2130837615)
				.setTitle(2131165219).setMessage(2131165362)
				.setPositiveButton(2131165216, new InnerWebDownloadConfirmListener(this, url))
				.setNegativeButton(2131165217, new InnerWebDownloadCancelListener(this)).show();
	}
}
