/*
 * A tap starts UpdateCheckRunnable on a new thread, so the check stays off the UI thread; the
 * runnable gets this listener.
 */
package unnamed;

import android.view.View;

final class CheckUpdateClickListener implements View.OnClickListener
{
  final OptionMenuAdapter adapter;

  CheckUpdateClickListener(OptionMenuAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View view)
  {
    new Thread(new UpdateCheckRunnable(this)).start();
  }
}
