/*
 * Runs once the media player has finished preparing. It hides the loading view, shows the time
 * view, sets the title text and starts playback. It then schedules a ProgressTimerTask on the
 * activity's scheduler at a fixed one-second rate, with the first run after one second, to keep
 * the time label and seek bar current.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client2080341.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class PlaybackPreparedListener
  implements MediaPlayer.OnPreparedListener
{
  final MediaPlayerActivity activity;

  public PlaybackPreparedListener(MediaPlayerActivity mediaPlayerActivity)
  {
    this.activity = mediaPlayerActivity;
  }

  public final void onPrepared(MediaPlayer player)
  {
    MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
    MediaPlayerActivity.getTimeView(this.activity).setVisibility(View.VISIBLE);
    MediaPlayerActivity.getTitleView(this.activity).setText("film");
    player.start();
    MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
  }
}
