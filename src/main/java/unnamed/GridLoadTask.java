/*
 * Background job that fetches the grid's current page using its request, page index and extra
 * parameter, and stores the page as the grid's page data. A result that reports failure is posted
 * to the handler as a GridLoadDoneTask. A successful one leads to postRefresh. If the fetch
 * throws, the progress dialog is dismissed, loading is cleared and an error dialog is posted.
 */
package unnamed;

import cn.ralrotra.client2080341.view.CListGridView;

public final class GridLoadTask
  implements Runnable
{
  final CListGridView grid;

  public GridLoadTask(CListGridView grid)
  {
    this.grid = grid;
  }

  @Override
  public final void run()
  {
    // The loading flag is raised before the fetch starts.
    CListGridView.setLoading(grid, true);
    try
    {
    	CListGridView.setPageData(grid, Logger.fetchPage(CListGridView.getActivity(grid), CListGridView.getRequest(grid),"",CListGridView.getPageIndex(grid),0,CListGridView.getExtraParam(grid)));
      // firstLoad is cleared as soon as a page arrives, even if that page reports failure.
      CListGridView.setFirstLoad(grid, false);
      if (!CListGridView.getPageData(grid).result.success)
      {
    	  ActionCallback callbackMessage = CListGridView.getPageData(grid).result;
    	  String errorMessage =  CListGridView.getPageData(grid).result.message;
    	  CListGridView.getHandler(grid).post(new GridLoadDoneTask(this, callbackMessage,errorMessage));
        return;
      }
      CListGridView.postRefresh(grid);
      return;
    }
    catch (Exception localException)
    {
        CListGridView.getProgressDialog(grid).dismiss();
        CListGridView.setLoading(grid, false);
        CListGridView.getHandler(grid).post(new GridErrorDialogTask(this, localException));
    }
  }
}
