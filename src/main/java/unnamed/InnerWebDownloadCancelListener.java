package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the in-app browser's download confirm: closes the dialog, nothing is downloaded.
 */
final class InnerWebDownloadCancelListener implements DialogInterface.OnClickListener {
	private InnerWebDownloadListener listener;

	InnerWebDownloadCancelListener(InnerWebDownloadListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(final DialogInterface dialogInterface, final int i) {
		dialogInterface.dismiss();
	}
}
