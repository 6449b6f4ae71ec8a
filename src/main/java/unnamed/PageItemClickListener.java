/*
 * Maps a dialog choice index onto the result's action list. Indices below the action count run
 * that action through ActionDispatcher with the stored context; with 3 actions, choices 0 to 2
 * each run an action.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2080341.view.CListGridView;

public  final class PageItemClickListener
  implements DialogInterface.OnClickListener
{
  private ActionCallback result;
  private Context context;
  private CListGridView grid;
  private CharSequence[] items;

  public PageItemClickListener(CListGridView grid, ActionCallback result,Context context,CharSequence[] items)
  {
	this.grid = grid;
    this.result = result;
    this.context = context;
    this.items = items;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
	if (which < result.actions.size())
    {
      ActionDispatcher.runAction(context, (ActionItem)result.actions.get(which), null);
      return;
    }
	else if ((which == result.actions.size()) && (!result.success))
    {
      // The entry after the actions loads the next page
      new Thread(CListGridView.getLoadTask(grid)).start();
      return;
    }
  }
}
