/*
 * Click handler that toggles the ImageViewerActivity controls through controls.toggle().
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2080341.ImageViewerActivity;

public final class ImageViewerActionListener
  implements View.OnClickListener
{
  private ImageViewerActivity activity;

  public ImageViewerActionListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.controls.toggle();
  }
}
