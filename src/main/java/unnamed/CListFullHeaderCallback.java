/*
 * Keeps the view passed in, and every call() passes it to CListFullView.reloadList, the same as
 * the footer callback.
 */
package unnamed;

import cn.ralrotra.client2080341.view.CListFullView;

// Callback reloading the full list
public final class CListFullHeaderCallback implements Callback {
	private CListFullView listView;
	
	public CListFullHeaderCallback(CListFullView aListView) {
		listView = aListView;
	}
	
	@Override
	public final void call() {
		CListFullView.reloadList(listView);
	}
}
