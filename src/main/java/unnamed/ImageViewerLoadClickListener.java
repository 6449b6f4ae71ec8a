/*
 * Click handler from the adapter that starts ImageLoadTask for the viewer's current SourceID.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2080341.ImageViewerActivity;

final class ImageViewerLoadClickListener
  implements View.OnClickListener
{
  private ImageViewerAdapter adapter;

  ImageViewerLoadClickListener(ImageViewerAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view)
  {
    new ImageLoadTask(this.adapter.activity, ImageViewerActivity.getSourceId(this.adapter.activity)).execute();
  }
}
