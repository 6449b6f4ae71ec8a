package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client2080341.view.CListGridImgTxtView;

public  final class ListScrollListener
  implements AbsListView.OnScrollListener
{
  private CListGridImgTxtView gridView;

  public ListScrollListener(CListGridImgTxtView gridView)
  {
    this.gridView = gridView;
  }

  @Override
  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
	// Reached the bottom: load the next page if there is one and nothing is loading
	if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListGridImgTxtView.getLastPosition(gridView))
      && (CListGridImgTxtView.getPageIndex(gridView) < CListGridImgTxtView.getPageCount(gridView)) && (!CListGridImgTxtView.isLoading(gridView)))
    {
      // The first test means the list overflows the screen, the second that the last row is visible.
      // With 20 rows and 6 visible, this fires at first position 14 and records it, so repeated scroll events
      // there do not load twice.
      CListGridImgTxtView.setLastPosition(gridView, firstVisibleItem);
      // The new page is appended, not a replacement.
      CListGridImgTxtView.setClearList(gridView, false);
      CListGridImgTxtView.beginLoad(gridView);
      CListGridImgTxtView.getProgressDialog(gridView).show();
      new Thread(CListGridImgTxtView.getLoadTask(gridView)).start();
    }
  }

  @Override
  public final void onScrollStateChanged(AbsListView view, int scrollState)
  {
  }
}
