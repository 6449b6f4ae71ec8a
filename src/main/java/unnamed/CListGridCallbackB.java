/*
 * Stores the grid view given at construction and passes it to CListGridView.reloadGrid on every
 * call().
 */
package unnamed;

import cn.ralrotra.client2080341.view.CListGridView;

// Callback reloading the grid
public final class CListGridCallbackB implements Callback {
	private CListGridView listView;
	
	public CListGridCallbackB(CListGridView aListView) {
		listView = aListView;
	}
	
	@Override
	public final void call() {
		CListGridView.reloadGrid(listView);
	}
}
