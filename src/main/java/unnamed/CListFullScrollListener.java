/*
 * Endless-scroll trigger for the full list. When the last row comes into view, it turns that row
 * into a progress indicator and starts the list's load task on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.view.CListFullView;

public final class CListFullScrollListener implements AbsListView.OnScrollListener {
	private CListFullView listView;
	
	public CListFullScrollListener(CListFullView aListView) {
		listView = aListView;
	}
	
	@Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires only when the list is longer than the screen, the last row is visible, and the
        // first visible position differs from the stored one, so repeated callbacks at one spot
        // act once. Example: 20 rows, first 14 and 6 visible gives 14+6=20.
        if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListFullView.getLastPosition(listView)) {
        	CListFullView.setLastPosition(listView, firstVisibleItem);
        	
        	// Loads only while pages remain and no load is running. The last visible child is
        	// treated as the footer row, and its texts are swapped for its progress bar.
        	if (CListFullView.getPage(listView) < CListFullView.getPageCount(listView) && !CListFullView.isBusy(listView)) {
        		View footer = view.getChildAt(visibleItemCount - 1);
    			CListFullView.setScrollEnabled(listView, false);
    			footer.findViewById(R.id.list_item_title).setVisibility(View.GONE);
    			footer.findViewById(R.id.list_item_subtitle).setVisibility(View.GONE);
    			footer.findViewById(R.id.list_item_progress_bar).setVisibility(View.VISIBLE);
    			CListFullView.showLoadingFooter(listView);
    			new Thread(CListFullView.getLoadTask(listView)).start();
        	}
        }
    }

	@Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {}
}
