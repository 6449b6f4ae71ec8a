package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2080341.view.CListGridView;

final class ErrorDialogCancelListener
  implements DialogInterface.OnClickListener
{
  private GridErrorDialogTask owner;

  ErrorDialogCancelListener(GridErrorDialogTask paramGridErrorDialogTask)
  {
    owner = paramGridErrorDialogTask;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Cancelling finishes the hosting activity, not just the dialog.
    CListGridView.getActivity(owner.owner.grid).finish();
  }
}
