/*
 * Touch handler that keeps the viewer controls shown on every event and gives the view focus on
 * down and up. It returns false so the view still handles the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2080341.ImageViewerActivity;

public final class ImageViewerFocusTouchListener
  implements View.OnTouchListener
{
  private ImageViewerActivity activity;

  public ImageViewerFocusTouchListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    this.activity.controls.keepShown();
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_UP:
      if (!view.hasFocus())
        view.requestFocus();
      break;
    default:
      break;
    }
    return false;
  }
}
