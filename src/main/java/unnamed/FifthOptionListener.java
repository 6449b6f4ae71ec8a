/*
 * Shows an About dialog with the app name and the installed version name when the bound view is
 * tapped.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2080341.R;

/**
 * Shows the app name and version.
 */
final class FifthOptionListener implements View.OnClickListener
{
  private OptionMenuAdapter adapter;

  FifthOptionListener(OptionMenuAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View view)
  {
    String version = "";
    try
    {
      // Reads the versionName of this app's own package. If the lookup throws, the dialog still
      // opens with an empty version.
      version = this.adapter.activity.getPackageManager().getPackageInfo(this.adapter.activity.getPackageName(), 0).versionName;
    }
    catch (Exception e)
    {
    }
    // The version follows the about_version label and a full-width colon, on the line under the
    // app name.
    new AlertDialog.Builder(this.adapter.activity).setIcon(2130837615).setTitle(R.string.option_about)
        .setMessage(this.adapter.activity.getString(R.string.app_name) + "\n" + this.adapter.activity.getString(R.string.about_version) + "\uff1a" + version)
        .setPositiveButton(R.string.ok, null).show();
  }
}
