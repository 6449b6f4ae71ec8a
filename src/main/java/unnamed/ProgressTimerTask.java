/*
 * Runs on the activity's scheduler once a second and posts a ProgressUpdateTask to the activity's
 * handler, so the view updates run on the handler's thread rather than the scheduler's.
 */
package unnamed;

import cn.ralrotra.client2080341.MediaPlayerActivity;

final class ProgressTimerTask
  implements Runnable
{
  final PlaybackPreparedListener parent;

  ProgressTimerTask(PlaybackPreparedListener parent)
  {
    this.parent = parent;
  }

  public final void run()
  {
    ProgressUpdateTask updateTask = new ProgressUpdateTask(this);
    MediaPlayerActivity.getHandler(this.parent.activity).post(updateTask);
  }
}
