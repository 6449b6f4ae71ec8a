/*
 * Handles a tap on a grid thumbnail. It points the grid's request at the entry's link, resets to
 * page 1 with the list marked for clearing, shows the grid's existing progress dialog and starts
 * the load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2080341.view.CListGridView;

final class GridThumbClickListener
  implements View.OnClickListener
{
  private GridThumbAdapter adapter;
  private PageEntry item;

  GridThumbClickListener(GridThumbAdapter adapter,PageEntry item)
  {
	this.adapter=adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    CListGridView.setPageIndex(adapter.grid, 1);
    CListGridView.getRequest(adapter.grid).linkId = item.linkId;
    CListGridView.setClearList(adapter.grid, true);
    CListGridView.getProgressDialog(adapter.grid).show();
    new Thread(CListGridView.getLoadTask(adapter.grid)).start();
  }
}
