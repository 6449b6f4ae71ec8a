/*
 * Seeks the player when the user drags the seek bar; the start and stop of tracking are not
 * handled.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client2080341.MediaPlayerActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    private MediaPlayerActivity activity;

    public SeekBarListener(MediaPlayerActivity mediaPlayerActivity)
    {
        this.activity = mediaPlayerActivity;
    }

    public final void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    public final void onStopTrackingTouch(SeekBar seekBar)
    {
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
      // Progress set in code, as ProgressUpdateTask does, arrives with fromUser false and causes
      // no seek.
      if (fromUser)
      {
        // Seeks to progress/max of the duration; for example, 50 of 100 on a 200000 ms clip seeks
        // to 100000 ms.
        MediaPlayerActivity.getPlayer(this.activity).seekTo((int)(progress * 1.0D / seekBar.getMax() * MediaPlayerActivity.getPlayer(this.activity).getDuration()));
        seekBar.setProgress(progress);
      }
    }
}
