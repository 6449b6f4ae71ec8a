/*
 * Positive-button handler for the grid's load-error dialog. It shows the grid's progress dialog
 * again and reruns the grid's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2080341.view.CListGridView;

final class ErrorDialogRetryListener
  implements DialogInterface.OnClickListener
{
  private GridErrorDialogTask owner;

  ErrorDialogRetryListener(GridErrorDialogTask task)
  {
    owner = task;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    CListGridView.getProgressDialog(owner.owner.grid).show();
    new Thread(CListGridView.getLoadTask(owner.owner.grid)).start();
  }
}
