package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer when there is no newer version.
 */
final class NoUpdateRunnable implements Runnable
{
  private UpdateCheckRunnable task;
  private UpdateInfo updateInfo;

  NoUpdateRunnable(UpdateCheckRunnable task, UpdateInfo updateInfo)
  {
    this.task = task;
    this.updateInfo = updateInfo;
  }

  public final void run()
  {
    Toast.makeText(this.task.listener.adapter.activity, this.updateInfo.response.message, Toast.LENGTH_LONG).show();
  }
}
