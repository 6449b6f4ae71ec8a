/*
 * Touch handler for HtmlModeActivity that brings the bars back while auto-hide is on and gives the
 * touched view focus.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2080341.HtmlModeActivity;

public final class HtmlModeTouchListener
  implements View.OnTouchListener
{
  private HtmlModeActivity activity;

  public HtmlModeTouchListener(HtmlModeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // Acts only when autoHideBars is set and the show-bars button is visible: it hides the button
    // and shows the top and bottom bars.
    if ((this.activity.settings.autoHideBars) && (HtmlModeActivity.getShowBarsButton(this.activity).getVisibility() == View.VISIBLE))
    {
      HtmlModeActivity.getShowBarsButton(this.activity).setVisibility(View.GONE);
      HtmlModeActivity.getTopBar(this.activity).setVisibility(View.VISIBLE);
      HtmlModeActivity.getBottomBar(this.activity).setVisibility(View.VISIBLE);
    }
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_UP:
      // Focus is requested on down or up if the view lacks it.
      if (!view.hasFocus())
        view.requestFocus();
      break;
    default:
      break;
    }
    // Returning false leaves the event to the view's own handling.
    return false;
  }
}
