/*
 * Any click on the bound view calls exit on the application instance, whatever view or state it
 * comes from.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2080341.MyApplication;

/**
 * Leaves the app.
 */
final class SixthOptionListener implements View.OnClickListener
{
  private OptionMenuAdapter adapter;

  SixthOptionListener(OptionMenuAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View view)
  {
    MyApplication.instance.exit();
  }
}
