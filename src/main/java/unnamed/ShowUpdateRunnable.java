/*
 * Shows the update dialog on the options list activity, reached through task.listener.adapter.
 * Download turns url into an ACTION_VIEW intent, and Later only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2080341.OptionListActivity;
import cn.ralrotra.client2080341.R;

/**
 * Offers the new version; Download opens its url (a relative one on the server).
 */
final class ShowUpdateRunnable implements Runnable
{
  private UpdateCheckRunnable task;
  private String text;
  private String url;

  ShowUpdateRunnable(UpdateCheckRunnable task, String text, String url)
  {
    this.task = task;
    this.text = text;
    this.url = url;
  }

  public final void run()
  {
    final OptionListActivity activity = this.task.listener.adapter.activity;
    new AlertDialog.Builder(activity).setIcon(2130837615).setTitle(R.string.update_found).setMessage(this.text)
        .setPositiveButton(R.string.update_download, new DialogInterface.OnClickListener()
        {
          public void onClick(DialogInterface dialog, int which)
          {
            // buildUrl with no second url and no auth resolves a relative url against the server;
            // ACTION_VIEW lets the system choose the app that opens it.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Utils.buildUrl(activity, ShowUpdateRunnable.this.url, null, false))));
          }
        })
        .setNegativeButton(R.string.later, null).show();
  }
}
