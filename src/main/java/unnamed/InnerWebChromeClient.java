/*
 * Chrome client for the inline browser that answers page file-upload requests with the system
 * content picker and shows JavaScript alerts as app dialogs. Each file chooser path stores the
 * page's ValueCallback on the InnerWebView and starts the picker from that view's activity with
 * request code 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2080341.MyWebChromeClient;
import cn.ralrotra.client2080341.view.InnerWebView;

/**
 * 内联浏览器自定义文件选择监听器。
 */
public final class InnerWebChromeClient extends MyWebChromeClient {
	private InnerWebView view;

	/**
	 * 内联浏览器自定义文件选择监听器构造函数。
	 * @param view 内联浏览器WebView实例。
	 */
	public InnerWebChromeClient(InnerWebView view, WebChromeClient client) {
		super(client);
		this.view = view;
	}

	@Override
	public final void openFileChooser(final ValueCallback valueCallback, final String acceptType, final String capture) {
		InnerWebView.setUploadCallback(view, valueCallback);
		final Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		InnerWebView.getActivity(view).startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"), 1);
	}

	@Override
	public final void openFileChooser(final ValueCallback valueCallback, final String acceptType) {
		InnerWebView.setUploadCallback(view, valueCallback);
		final Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		InnerWebView.getActivity(view).startActivityForResult(Intent.createChooser(intent, "完成操作需要使用"), 1);
	}

	@Override
	public final void openFileChooser(final ValueCallback valueCallback) {
		if (InnerWebView.getUploadCallback(view) == null) {
			InnerWebView.setUploadCallback(view, valueCallback);
			final Intent intent = new Intent("android.intent.action.GET_CONTENT");
			intent.addCategory("android.intent.category.OPENABLE");
			intent.setType("*/*");
			InnerWebView.getActivity(view).startActivityForResult(Intent.createChooser(intent, "选择文件"), 1);
		}
	}

	@Override
	public final boolean onJsAlert(final WebView webView, final String url, final String message, final JsResult jsResult) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(InnerWebView.getActivity(view))
				.setTitle(2131165219).setMessage(message).setNegativeButton(2131165220,
						new InnerWebJsAlertListener(this, jsResult));
		// With no cancel path, the button is the only way to dismiss the dialog.
		builder.setCancelable(false);
		builder.create();
		builder.show();
		return true;
	}
}
