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

  public PageItemClickListener(CListGridView o, ActionCallback r,Context ctx,CharSequence[] charSequence)
  {
	grid = o;
    result = r;
    context = ctx;
    items = charSequence;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int i)
  {
	// The first actions.size() indexes run actions, and the next one loads more only while the
	// result is incomplete. With 3 actions, indexes 0 to 2 run actions and 3 loads.
	if (i < result.actions.size())
    {
      ActionDispatcher.runAction(context, (ActionItem)result.actions.get(i), null);
      return;
    }
	else if ((i == result.actions.size()) && (!result.success))
    {
      // The entry after the actions loads the next page
      new Thread(CListGridView.getLoadTask(grid)).start();
      return;
    }
	else 
	{
		CharSequence[] labels = items;
	}
  }
}
