/*
 * View click handler that finishes the held MediaPlayerActivity, closing the player screen.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2080341.MediaPlayerActivity;

public final class FinishClickListener
  implements View.OnClickListener
{
  private MediaPlayerActivity activity;

  public FinishClickListener(MediaPlayerActivity mediaPlayerActivity)
  {
    this.activity = mediaPlayerActivity;
  }

  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
