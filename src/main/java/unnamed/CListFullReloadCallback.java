/*
 * Holds the view from construction, and each call() runs CListFullView.updateListState on it
 * rather than reloading the list.
 */
package unnamed;

import cn.ralrotra.client2080341.view.CListFullView;

// Callback updating the full list state
public final class CListFullReloadCallback implements Callback2 {
	private CListFullView listView;
	
	public CListFullReloadCallback(CListFullView aListView) {
		listView = aListView;
	}
	
	@Override
	public final void call() {
		CListFullView.updateListState(listView);
	}
}
