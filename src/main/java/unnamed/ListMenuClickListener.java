/*
 * Handles a tap on a grid menu row. It stores the row's action as the grid's selected action, then
 * asks the grid to run the selected action, which is now this item.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2080341.view.CListGridView;

final class ListMenuClickListener
  implements View.OnClickListener
{
  private ActionItem item;
  private  ListMenuAdapter adapter;

  ListMenuClickListener(ListMenuAdapter adapter,ActionItem item)
  {
	  this.adapter=adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    CListGridView.setSelectedAction(adapter.grid, item);
    CListGridView.runSelectedAction(adapter.grid);
  }
}
