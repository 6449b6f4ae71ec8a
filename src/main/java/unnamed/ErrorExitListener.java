/*
 * Exit choice of the load-error dialog. It finishes the activity that hosts the list the failed
 * load belonged to.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2080341.view.CListFullView;

final class ErrorExitListener implements DialogInterface.OnClickListener {
	private CListFullErrorTask task;
	
	ErrorExitListener(CListFullErrorTask errTask) {
		task = errTask;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListFullView.getActivity(task.owner.listView).finish();
	}
}
