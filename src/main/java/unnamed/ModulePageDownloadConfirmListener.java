/*
 * Positive-button handler for the module page's download prompt: it passes the download URL to an
 * ACTION_VIEW intent started from the ModulePageView's activity, leaving the download to whichever
 * app handles that URI; if none does, startActivity throws ActivityNotFoundException.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2080341.view.ModulePageView;

/**
 * 内联WebView下载事件监听器用确定按钮监听器。
 */
final class ModulePageDownloadConfirmListener implements DialogInterface.OnClickListener {
	private ModulePageDownloadListener listener;
	private String url;
	
	/**
	 * 内联WebView下载事件监听器用确定按钮监听器构造函数。
	 * @param listener 内联WebView下载事件监听器实例。
	 * @param url 下载的目标URL。
	 */
	ModulePageDownloadConfirmListener(ModulePageDownloadListener listener, String url) {
		this.listener = listener;
		this.url = url;
	}
	
	@Override
	public final void onClick(final DialogInterface dialogInterface, final int i) {
		final Intent intent = new Intent("android.intent.action.VIEW");
		intent.setData(Uri.parse(url));
		ModulePageView.getActivity(listener.view).startActivity(intent);
	}
}
