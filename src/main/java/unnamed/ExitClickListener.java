/*
 * Dialog button handler that sets RESULT_OK, asks the application object to exit, and then ends
 * the whole process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2080341.MyApplication;
import cn.ralrotra.client2080341.PhoneGap;

public final class ExitClickListener
  implements DialogInterface.OnClickListener
{
  private PhoneGap phoneGap;

  public ExitClickListener(PhoneGap phoneGap)
  {
    this.phoneGap = phoneGap;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.phoneGap.setResult(Activity.RESULT_OK);
    MyApplication.instance.exit();
    // Ends the process with status 0 after the application's own exit has run, so no code after
    // this line executes.
    System.exit(0);
  }
}
