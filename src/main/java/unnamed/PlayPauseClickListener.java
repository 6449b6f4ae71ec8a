/*
 * Toggles the activity's media player between playing and paused, swapping the play button image
 * to match the new state.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2080341.MediaPlayerActivity;

public final class PlayPauseClickListener
  implements View.OnClickListener
{
  private MediaPlayerActivity activity;

  public PlayPauseClickListener(MediaPlayerActivity mediaPlayerActivity)
  {
    this.activity = mediaPlayerActivity;
  }

  public final void onClick(View view)
  {
    // The current isPlaying state picks the branch: a playing player is paused, and any other
    // state starts playback.
    if (MediaPlayerActivity.getPlayer(this.activity).isPlaying())
    {
      MediaPlayerActivity.getPlayButton(this.activity).setImageResource(2130837718);
      MediaPlayerActivity.getPlayer(this.activity).pause();
    }
    else
    {
      MediaPlayerActivity.getPlayButton(this.activity).setImageResource(2130837717);
      MediaPlayerActivity.getPlayer(this.activity).start();
    }
  }
}
