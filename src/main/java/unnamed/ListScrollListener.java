package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client2080341.view.CListGridImgTxtView;

public  final class ListScrollListener
  implements AbsListView.OnScrollListener
{
  private CListGridImgTxtView gridView;

  public ListScrollListener(CListGridImgTxtView o)
  {
    gridView = o;
  }

  @Override
  public final void onScroll(AbsListView paramAbsListView, int i, int j, int k)
  {
	// Reached the bottom: load the next page if there is one and nothing is loading
	if ((j < k) && (i + j == k) && (i != CListGridImgTxtView.getLastPosition(gridView))
      && (CListGridImgTxtView.getPageIndex(gridView) < CListGridImgTxtView.getPageCount(gridView)) && (!CListGridImgTxtView.isLoading(gridView)))
    {
      // j < k means the list overflows the screen, and i + j == k means the last row is visible.
      // With 20 rows and 6 visible, this fires at i = 14 and records 14, so repeated scroll events
      // there do not load twice.
      CListGridImgTxtView.setLastPosition(gridView, i);
      // The new page is appended, not a replacement.
      CListGridImgTxtView.setClearList(gridView, false);
      CListGridImgTxtView.beginLoad(gridView);
      CListGridImgTxtView.getProgressDialog(gridView).show();
      new Thread(CListGridImgTxtView.getLoadTask(gridView)).start();
    }
  }

  @Override
  public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
  }
}
