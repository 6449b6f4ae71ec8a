/*
 * Shows the given message as a long toast on the activity reached through the task's click
 * listener. A null or empty message shows nothing.
 */
package unnamed;

import android.widget.Toast;

final class ChangePasswordResultTask
  implements Runnable
{
  private ChangePasswordTask task;
  private String message;

  ChangePasswordResultTask(ChangePasswordTask task, String message)
  {
    this.task = task;
    this.message = message;
  }

  public final void run()
  {
    if ((this.message != null) && (!this.message.equals("")))
      Toast.makeText(this.task.clickListener.parentView.activity, this.message, Toast.LENGTH_LONG).show();
  }
}
