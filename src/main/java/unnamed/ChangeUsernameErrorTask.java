/*
 * Logs the exception's message under the ChangeUsername tag. It then shows the network error toast
 * on the activity reached through the task's click listener.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2080341.R;

final class ChangeUsernameErrorTask
  implements Runnable
{
  private ChangeUsernameTask task;
  private Exception exception;

  ChangeUsernameErrorTask(ChangeUsernameTask task, Exception exception)
  {
    this.task = task;
    this.exception = exception;
  }

  public final void run()
  {
    // String.valueOf turns a null message into "null", so logging cannot fail.
    Logger.debug("ChangeUsername", String.valueOf(this.exception.getMessage()));
    Toast.makeText(this.task.clickListener.parentView.activity, R.string.network_error, Toast.LENGTH_LONG).show();
  }
}
