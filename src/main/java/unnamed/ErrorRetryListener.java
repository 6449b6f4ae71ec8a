/*
 * Retry choice of the load-error dialog. It starts the list's load task again on a fresh thread,
 * with no other state reset first.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2080341.view.CListFullView;

final class ErrorRetryListener implements DialogInterface.OnClickListener {
	private CListFullErrorTask task;
	
	ErrorRetryListener(CListFullErrorTask errTask) {
		task = errTask;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(CListFullView.getLoadTask(task.owner.listView)).start();
	}
}
