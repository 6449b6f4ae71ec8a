/*
 * Merges a freshly loaded page into the view's list or grid data and binds the matching adapter.
 * On a refresh both collections are emptied first. Otherwise the trailing "load more" placeholder
 * is stripped, which is a FooterItem in the list and a HintItem in the grid. Result items go to
 * the list and entries go to the grid, and a new placeholder is added while more pages remain.
 * Page 1 gets a new adapter, and later pages reuse the current one.
 */
package unnamed;

import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.view.CListFullView;

import java.util.ArrayList;

public final class CListFullMergeTask implements Runnable {
	private CListFullView listView;
	
	public CListFullMergeTask(CListFullView aListView) {
		listView = aListView;
	}
	
	@Override
	public final void run() {
		if (CListFullView.isRefreshing(listView)) {
			CListFullView.getListItems(listView).clear();
			CListFullView.getGridItems(listView).clear();
		} else {
			// The old placeholder is removed so that new rows append after the real ones. With a
			// page count of 1, the current adapter is refreshed at once so the removed footer
			// disappears.
			if (CListFullView.getListItems(listView).size() > 0 && CListFullView.getListItems(listView).get(CListFullView.getListItems(listView).size() - 1) instanceof FooterItem) {
				CListFullView.getListItems(listView).remove(CListFullView.getListItems(listView).size() - 1);
				if (CListFullView.getPageCount(listView) == 1) {
					CListFullAdapter adapter = (CListFullAdapter) CListFullView.getListView(listView).getAdapter();
					adapter.items = CListFullView.getListItems(listView);
					adapter.notifyDataSetChanged();
				}
			}
			
			if (CListFullView.getGridItems(listView).size() > 0 && CListFullView.getGridItems(listView).get(CListFullView.getGridItems(listView).size() - 1) instanceof HintItem) {
				CListFullView.getGridItems(listView).remove(CListFullView.getGridItems(listView).size() - 1);
				if (CListFullView.getPageCount(listView) == 1) {
					CListFullGridAdapter adapter = (CListFullGridAdapter) CListFullView.getListView(listView).getAdapter();
					adapter.items = CListFullView.getGridItems(listView);
					adapter.notifyDataSetChanged();
				}
			}
		}
		
		// List items take precedence: when the result has any, its entries are ignored. When both
		// are empty, nothing is added and the adapter is left as it is.
		if (CListFullView.getLoadResult(listView).items.size() > 0) {
        	for (ListItem item : (ArrayList<ListItem>) CListFullView.getLoadResult(listView).items) {
        		CListFullView.getListItems(listView).add(item);
        	}
        	// Example: page 2 of 5 appends a footer, while page 5 of 5 does not, so the list ends
        	// with real rows.
        	if (CListFullView.getLoadResult(listView).pageInfo.totalPages > CListFullView.getPage(listView)) {
		        CListFullView.getListItems(listView).add(new FooterItem(CListFullView.getActivity(listView).getString(R.string.text_clist_load_more_items)));
        	}
        	// Later pages point the existing adapter at the list and notify it. Any exception
        	// there is swallowed, a cast failure included.
        	if (CListFullView.getPage(listView) > 1) {
	        	try {
		        	CListFullAdapter adapter = (CListFullAdapter) CListFullView.getListView(listView).getAdapter();
			        adapter.items = CListFullView.getListItems(listView);
			        adapter.notifyDataSetChanged();
	        	} catch (Exception e) {}
        	} else {
		        CListFullView.getListView(listView).setAdapter(new CListFullAdapter(listView, CListFullView.getActivity(listView)));
        	}
		} else if (CListFullView.getLoadResult(listView).entries.size() > 0) {
        	for (PageEntry item : (ArrayList<PageEntry>) CListFullView.getLoadResult(listView).entries) {
        		CListFullView.getGridItems(listView).add(item);
        	}
        	if (CListFullView.getLoadResult(listView).pageInfo.totalPages > CListFullView.getPage(listView)) {
		        CListFullView.getGridItems(listView).add(new HintItem(CListFullView.getActivity(listView).getString(R.string.text_clist_load_more_items)));
        	}
        	if (CListFullView.getPage(listView) > 1) {
	        	try {
		        	CListFullGridAdapter adapter = (CListFullGridAdapter) CListFullView.getListView(listView).getAdapter();
			        adapter.items = CListFullView.getGridItems(listView);
			        adapter.notifyDataSetChanged();
	        	} catch (Exception e) {}
        	} else {
		        CListFullView.getListView(listView).setAdapter(new CListFullGridAdapter(listView, CListFullView.getActivity(listView)));
        	}
        }
		
		// Busy is cleared last, which lets the scroll listener and footer row start the next load
		// again.
		CListFullView.updateListState(listView);
		CListFullView.setBusy(listView, false);
	}
}
