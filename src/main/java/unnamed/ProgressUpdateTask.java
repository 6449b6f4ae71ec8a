/*
 * Updates the time label and seek bar from the player's current position, and only while the
 * player is playing.
 */
package unnamed;

import cn.ralrotra.client2080341.MediaPlayerActivity;

final class ProgressUpdateTask
  implements Runnable
{
  private ProgressTimerTask parent;

  ProgressUpdateTask(ProgressTimerTask parent)
  {
    this.parent = parent;
  }

  public final void run()
  {
    if (MediaPlayerActivity.getPlayer(this.parent.parent.activity).isPlaying())
    {
      // Reading the position as a float makes the division below floating point; for example,
      // position 30000 ms, duration 120000 ms and max 100 give 0.25 × 100 = 25.
      float position = MediaPlayerActivity.getPlayer(this.parent.parent.activity).getCurrentPosition();
      int duration = MediaPlayerActivity.getPlayer(this.parent.parent.activity).getDuration();
      MediaPlayerActivity.getTimeView(this.parent.parent.activity)
          .setText(MediaPlayerActivity.formatTime((int)position) + " / " + MediaPlayerActivity.formatTime(duration));
      int max = MediaPlayerActivity.getSeekBar(this.parent.parent.activity).getMax();
      MediaPlayerActivity.getSeekBar(this.parent.parent.activity).setProgress((int)(position / duration * max));
    }
  }
}
