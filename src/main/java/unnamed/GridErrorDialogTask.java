/*
 * Runnable posted to the grid's handler after a load throws. It shows an alert with the
 * exception's message, a retry button that restarts loading and a cancel button that finishes the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.view.CListGridView;

final class GridErrorDialogTask implements Runnable {
	final GridLoadTask owner;
	private Exception error;

	GridErrorDialogTask(GridLoadTask loadTask,
			Exception exception) {
		owner = loadTask;
		error = exception;
	}

	@Override
	public final void run() {
		// Any exception while building or showing the alert is caught and ignored, and no dialog
		// appears.
		try {
			new AlertDialog.Builder(CListGridView.getActivity(owner.grid))
			.setIcon(R.drawable.icon_unknown)
			.setTitle(R.string.error_info)
			.setMessage(error.getMessage())
			.setPositiveButton(R.string.retry, new ErrorDialogRetryListener(this))
			.setNegativeButton(R.string.cancel, new ErrorDialogCancelListener(this))
			.show();
		} catch (Exception e) {
		}
	}
}
