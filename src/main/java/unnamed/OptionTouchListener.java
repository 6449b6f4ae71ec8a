package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Highlights the touched row while the finger is down; the click listener does the rest.
 */
final class OptionTouchListener implements View.OnTouchListener
{
  private OptionMenuAdapter adapter;
  private int position;

  OptionTouchListener(OptionMenuAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      view.setBackgroundColor(0x3f7f7f7f);
    else if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL))
      view.setBackgroundColor(0);
    return false;
  }
}
