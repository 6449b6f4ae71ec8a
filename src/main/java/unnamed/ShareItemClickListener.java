/*
 * Handles a tap on a share option. For share types 1 and 2 it requires wxApi to report an
 * installed client, unless wxApi is null; if that check fails, it shows a message instead.
 * Otherwise it creates and shows a cancelable spinner dialog and runs a ShareTask for the tapped
 * position on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2080341.MyApplication;
import cn.ralrotra.client2080341.ShareActivity;

public final class ShareItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ShareActivity activity;

  public ShareItemClickListener(ShareActivity shareActivity)
  {
    this.activity = shareActivity;
  }

  public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
    // share types 1 and 2 need the WeChat client
    if (ShareActivity.getShareItems(this.activity).get(position).shareType != 1
        && ShareActivity.getShareItems(this.activity).get(position).shareType != 2
        || MyApplication.wxApi == null || MyApplication.wxApi.isWXAppInstalled())
    {
      // The dialog is kept on the activity so ShareTask can dismiss it when the request ends.
      ShareActivity.setProgressDialog(this.activity, new ProgressDialog(this.activity));
      ShareActivity.getProgressDialog(this.activity).setCancelable(true);
      ShareActivity.getProgressDialog(this.activity).setCanceledOnTouchOutside(true);
      ShareActivity.getProgressDialog(this.activity).setMessage(this.activity.getString(2131165372));
      ShareActivity.getProgressDialog(this.activity).setProgressStyle(ProgressDialog.STYLE_SPINNER);
      ShareActivity.getProgressDialog(this.activity).show();
      ShareTask shareTask = new ShareTask(this, position);
      new Thread(shareTask).start();
    }
    else
    {
      ShareActivity.showMessage(this.activity, this.activity, this.activity.getString(2131165493));
    }
  }
}
