/*
 * Opens ManageAccountActivity from the option menu's activity when the bound view is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2080341.ManageAccountActivity;

/**
 * Opens the account management list.
 */
final class FirstOptionListener implements View.OnClickListener
{
  private OptionMenuAdapter adapter;

  FirstOptionListener(OptionMenuAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.activity, ManageAccountActivity.class);
    // This is the same isExtends extra that the login and share screens receive when they are
    // started.
    intent.putExtra("isExtends", true);
    this.adapter.activity.startActivity(intent);
  }
}
