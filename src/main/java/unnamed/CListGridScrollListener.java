/*
 * Endless-scroll trigger for the grid, using the same test as the full list's listener. Reaching
 * the last visible cell at a new first position starts the next load, but only while pages remain
 * and nothing is loading.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client2080341.view.CListGridView;

public final class CListGridScrollListener implements AbsListView.OnScrollListener {
	private CListGridView listView;
	
	public CListGridScrollListener(CListGridView aListView) {
		listView = aListView;
	}
	
	@Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListGridView.getLastPosition(listView)) {
        	CListGridView.setLastPosition(listView, firstVisibleItem);
        	
        	// Example: at page index 2 of 3 with no load running, scrolling is disabled, beginLoad
        	// runs, the progress dialog shows and the load thread starts. At 3 of 3, nothing
        	// happens.
        	if (CListGridView.getPageIndex(listView) < CListGridView.getPageCount(listView) && !CListGridView.isLoading(listView)) {
			    CListGridView.setScrollEnabled(listView, false);
			    CListGridView.beginLoad(listView);
				CListGridView.getProgressDialog(listView).show();
			    new Thread(CListGridView.getLoadTask(listView)).start();
	        }
        }
    }

	@Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {}
}
