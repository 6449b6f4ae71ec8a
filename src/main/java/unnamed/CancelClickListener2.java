/*
 * Dialog button handler that sets the held PhoneGap activity's result to RESULT_CANCELED when
 * clicked, without finishing the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2080341.PhoneGap;

public final class CancelClickListener2
  implements DialogInterface.OnClickListener
{
  private PhoneGap phoneGap;

  public CancelClickListener2(PhoneGap phoneGap)
  {
    this.phoneGap = phoneGap;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.phoneGap.setResult(Activity.RESULT_CANCELED);
  }
}
