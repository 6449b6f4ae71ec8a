/*
 * Dialog choice handler for options built from a page result. An index below the result's action
 * count runs that action. The index just past them starts the list's load task on a new thread,
 * but only when the result is not a success.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2080341.view.CListFullView;

public final class CListFullItemClickListener implements DialogInterface.OnClickListener {
	private CListFullView listView;
	private ActionCallback pageResult;
	private CharSequence[] options;
	
	public CListFullItemClickListener(CListFullView aListView, ActionCallback loadResult, CharSequence[] selections) {
		listView = aListView;
		pageResult = loadResult;
		options = selections;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Example: with 3 actions, choices 0 to 2 run actions, choice 3 reloads only if the load
		// failed, and higher indexes do nothing.
		if (which < pageResult.actions.size()) {
			// action item selected
			ActionDispatcher.runAction(CListFullView.getActivity(listView), (ActionItem) pageResult.actions.get(which), null);
		} else if (which == pageResult.actions.size() && !pageResult.success) {
			// load the next page
			new Thread(CListFullView.getLoadTask(listView)).start();
		}
	}
}
