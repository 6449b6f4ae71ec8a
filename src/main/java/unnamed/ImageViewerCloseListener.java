/*
 * Click handler that finishes ImageViewerActivity, returning to the previous screen.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2080341.ImageViewerActivity;

public final class ImageViewerCloseListener
  implements View.OnClickListener
{
  private ImageViewerActivity activity;

  public ImageViewerCloseListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
