/*
 * Download listener for the module page's WebView that asks before downloading: each
 * onDownloadStart shows a dialog whose positive button opens the URL via
 * ModulePageDownloadConfirmListener and whose negative button goes to
 * ModulePageDownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2080341.view.ModulePageView;

/**
 * 内联WebView下载事件监听器。
 */
public final class ModulePageDownloadListener implements DownloadListener {
	/**
	 * Package-private so ModulePageDownloadConfirmListener can reach this view's activity when the
	 * user confirms.
	 */
	final ModulePageView view;
	
	/**
	 * 内联WebView下载事件监听器构造函数。
	 * @param view 内联WebView WebView实例。
	 */
	public ModulePageDownloadListener(ModulePageView view) {
		this.view = view;
	}
	
	/* (非 Javadoc)
	 * @see android.webkit.DownloadListener#onDownloadStart(java.lang.String, java.lang.String, java.lang.String, java.lang.String, long)
	 */
	@Override
	public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimeType, final long contentLength) {
		new AlertDialog.Builder(ModulePageView.getActivity(view)).setIcon(2130837615)
				.setTitle(2131165219).setMessage(2131165362)
				.setPositiveButton(2131165216, new ModulePageDownloadConfirmListener(this, url))
				.setNegativeButton(2131165217, new ModulePageDownloadCancelListener(this)).show();
	}
}
