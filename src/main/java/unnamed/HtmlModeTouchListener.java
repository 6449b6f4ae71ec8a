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
    if ((this.activity.settings.autoHideBars) && (HtmlModeActivity.getShowBarsButton(this.activity).getVisibility() == 0))
    {
      HtmlModeActivity.getShowBarsButton(this.activity).setVisibility(8);
      HtmlModeActivity.getTopBar(this.activity).setVisibility(0);
      HtmlModeActivity.getBottomBar(this.activity).setVisibility(0);
    }
    switch (event.getAction())
    {
    case 0:
    case 1:
      if (!view.hasFocus())
        view.requestFocus();
      break;
    default:
      break;
    }
    return false;
  }
}
