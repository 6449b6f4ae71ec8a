/*
 * On click, opens ImageViewerActivity with the dialog's SourceID and finishes the dialog activity,
 * so the dialog is not left on the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2080341.ImageViewDialogActivity;
import cn.ralrotra.client2080341.ImageViewerActivity;

public final class ImageViewDialogClickListener
  implements View.OnClickListener
{
  private ImageViewDialogActivity activity;

  public ImageViewDialogClickListener(ImageViewDialogActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity, ImageViewerActivity.class);
    intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
    this.activity.startActivity(intent);
    this.activity.finish();
  }
}
