/*
 * A dialog button handler that only dismisses its dialog; the owner it is given plays no part in
 * onClick.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelLogoutListener
  implements DialogInterface.OnClickListener
{
  private LogoutDialogListener owner;

  CancelLogoutListener(LogoutDialogListener owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
