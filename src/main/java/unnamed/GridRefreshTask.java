/*
 * Merges the grid's newly loaded page into its displayed lists and adapter. When clearList is set,
 * both lists are emptied first. Navigation is then initialised if both lists are empty, otherwise
 * updated. The page's list items, if any, are appended and shown through a GridImageAdapter; if
 * there are none, its page entries go through a GridThumbAdapter. Finally loading is cleared, the
 * activity receives the data and the progress dialog is dismissed.
 */
package unnamed;

import cn.ralrotra.client2080341.view.CListGridView;

import java.util.Iterator;

public final class GridRefreshTask implements Runnable {
  private CListGridView grid;

  public GridRefreshTask(CListGridView grid) {
    this.grid = grid;
  }

  @Override
  public final void run()
  {
	if(CListGridView.getClearList(grid))
    {
      CListGridView.getListItems(grid).clear();
      CListGridView.getPageEntries(grid).clear();
    }
	// First page initialises the navigation, later pages only update it
	if ((CListGridView.getListItems(grid).size() <= 0) && (CListGridView.getPageEntries(grid).size() <= 0))
      grid.initNavigation(CListGridView.getPageData(grid).navigation);
    else
      CListGridView.updateNavigation(grid, CListGridView.getPageData(grid).navigation);
	// List items take precedence. A page with both kinds adds only its items, and a page with
	// neither leaves the adapter untouched.
	if (CListGridView.getPageData(grid).items.size() > 0)
    {
		Iterator<ListItem> iterator = CListGridView.getPageData(grid).items.iterator();
        while(iterator.hasNext())
        {
          ListItem listItem = iterator.next();
          CListGridView.getListItems(grid).add(listItem);
        }
      // From page 2 on, the current adapter is pointed at the grown list and notified, and any
      // exception there is ignored. Page 1 gets a new adapter.
      if (CListGridView.getPageIndex(grid) > 1)
        try
        {
          ((GridImageAdapter)CListGridView.getGridView(grid).getAdapter()).items = CListGridView.getListItems(grid);
          ((GridImageAdapter)CListGridView.getGridView(grid).getAdapter()).notifyDataSetChanged();
        }
        catch (Exception localException1)
        {
        }
      else
        CListGridView.getGridView(grid).setAdapter(new GridImageAdapter(grid, CListGridView.getActivity(grid)));
    }
	else if (CListGridView.getPageData(grid).entries.size() > 0)
    {
		Iterator<PageEntry> iterator = CListGridView.getPageData(grid).entries.iterator();
        while(iterator.hasNext())
        {
          PageEntry pageEntry = iterator.next();
          CListGridView.getPageEntries(grid).add(pageEntry);
        }
      if (CListGridView.getPageIndex(grid) > 1)
        try
        {
          ((GridThumbAdapter)CListGridView.getGridView(grid).getAdapter()).items = CListGridView.getPageEntries(grid);
          ((GridThumbAdapter)CListGridView.getGridView(grid).getAdapter()).notifyDataSetChanged();
        }
        catch (Exception localException2)
        {
        }
      else
        CListGridView.getGridView(grid).setAdapter(new GridThumbAdapter(grid, CListGridView.getActivity(grid)));
    }
	// These final steps run whichever branch was taken, including when the page added nothing.
	CListGridView.setLoading(grid, false);
    CListGridView.getActivity(grid).onDataLoaded(CListGridView.getPageData(grid));
    CListGridView.getProgressDialog(grid).dismiss();
  }
}
