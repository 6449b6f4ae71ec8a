/*
 * Reports a failed update check: it logs the exception message under the OptionListActivity tag
 * and shows a long network-error toast on the options list activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2080341.R;

final class UpdateErrorRunnable implements Runnable
{
  private UpdateCheckRunnable task;
  private Exception exception;

  UpdateErrorRunnable(UpdateCheckRunnable task, Exception exception)
  {
    this.task = task;
    this.exception = exception;
  }

  public final void run()
  {
    Logger.debug("OptionListActivity", String.valueOf(this.exception.getMessage()));
    Toast.makeText(this.task.listener.adapter.activity, R.string.network_error, Toast.LENGTH_LONG).show();
  }
}
