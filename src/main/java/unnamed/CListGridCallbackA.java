/*
 * On each call() it asks the grid view's adapter to refresh with the view's current item, both
 * read at call time.
 */
package unnamed;

import cn.ralrotra.client2080341.view.CListGridView;

// Callback refreshing the grid's current item
public final class CListGridCallbackA implements Callback2 {
	private CListGridView listView;
	
	public CListGridCallbackA(CListGridView aListView) {
		listView = aListView;
	}
	
	@Override
	public final void call() {
		CListGridView.getAdapter(listView).refresh(CListGridView.getCurrentItem(listView));
	}
}
