/*
 * Runnable posted to the UI handler when a page load throws. It shows an alert with the
 * exception's message: retry starts the list's load task again on a new thread, and exit finishes
 * the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.view.CListFullView;

final class CListFullErrorTask implements Runnable {
	final CListFullLoadTask owner;
	private Exception exception;
	
	CListFullErrorTask(CListFullLoadTask parent, Exception ex) {
		owner = parent;
		exception = ex;
	}
	
	@Override
	public final void run() {
		// Any failure while building or showing the dialog is swallowed, and then no alert
		// appears.
		try {
			new AlertDialog.Builder(CListFullView.getActivity(owner.listView))
			.setIcon(R.drawable.icon_information)
			.setTitle(R.string.text_clist_error_load)
			.setMessage(exception.getMessage())
			.setPositiveButton(R.string.text_clist_error_retry,
				new ErrorRetryListener(this)
			)
			.setNegativeButton(R.string.text_clist_error_exit,
				new ErrorExitListener(this)
			)
			.show();
		} catch (Exception e) {}
	}
}
