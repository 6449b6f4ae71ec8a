/*
 * Negative-button handler for the grid's load-error dialog. It reaches the grid through the error
 * task's load task and finishes the grid's activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2080341.view.CListGridView;

final class ErrorDialogCancelListener
  implements DialogInterface.OnClickListener
{
  private GridErrorDialogTask owner;

  ErrorDialogCancelListener(GridErrorDialogTask task)
  {
    owner = task;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    CListGridView.getActivity(owner.owner.grid).finish();
  }
}
