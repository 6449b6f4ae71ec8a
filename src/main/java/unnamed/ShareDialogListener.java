/*
 * Dialog button listener whose constructor and onClick are both empty, so a click runs no code
 * here.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2080341.ShareActivity;

public final class ShareDialogListener
  implements DialogInterface.OnClickListener
{
  public ShareDialogListener(ShareActivity shareActivity)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
