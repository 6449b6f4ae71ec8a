package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the module page's download confirm: closes the dialog, nothing is downloaded.
 */
final class ModulePageDownloadCancelListener implements DialogInterface.OnClickListener {
	private ModulePageDownloadListener listener;

	ModulePageDownloadCancelListener(ModulePageDownloadListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(final DialogInterface dialogInterface, final int i) {
		dialogInterface.dismiss();
	}
}
