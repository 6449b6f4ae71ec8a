package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Close button of a page's JS alert: tells the page the alert was seen.
 */
final class InnerWebJsAlertListener implements DialogInterface.OnClickListener {
	private InnerWebChromeClient client;
	private JsResult result;

	InnerWebJsAlertListener(InnerWebChromeClient client, JsResult result) {
		this.client = client;
		this.result = result;
	}

	@Override
	public final void onClick(final DialogInterface dialogInterface, final int i) {
		this.result.confirm();
	}
}
