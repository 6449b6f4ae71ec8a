/*
 * Builds an ActionItem that describes the app itself and opens ShareActivity with it when the
 * bound view is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.ShareActivity;

/**
 * Opens the share targets for the app itself.
 */
final class FourthOptionListener implements View.OnClickListener
{
  private OptionMenuAdapter adapter;

  FourthOptionListener(OptionMenuAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View view)
  {
    ActionItem actionItem = new ActionItem();
    actionItem.title = this.adapter.activity.getString(R.string.app_name);
    actionItem.description = this.adapter.activity.getString(R.string.app_name);
    // The shared item's sourceId is the server URL from AppConfig, and its title and description
    // are both the app name.
    actionItem.sourceId = AppConfig.getServerUrl(this.adapter.activity, "");
    Intent intent = new Intent(this.adapter.activity, ShareActivity.class);
    intent.putExtra("isExtends", true);
    // The item travels as an intent extra, so ActionItem must be serializable or parcelable for
    // putExtra to accept it.
    intent.putExtra("ActionItem", actionItem);
    this.adapter.activity.startActivity(intent);
  }
}
