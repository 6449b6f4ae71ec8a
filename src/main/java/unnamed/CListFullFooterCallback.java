/*
 * Holds only the view given at construction, and every call() hands that view to
 * CListFullView.reloadList.
 */
package unnamed;

import cn.ralrotra.client2080341.view.CListFullView;

// Callback reloading the full list
public final class CListFullFooterCallback implements Callback {
	private CListFullView listView;
	
	public CListFullFooterCallback(CListFullView aListView) {
		listView = aListView;
	}
	
	@Override
	public final void call() {
		CListFullView.reloadList(listView);
	}
}
