/*
 * Sends a share request on a background thread. A sharing flag on the activity is set before the
 * request and cleared on failure. The URL carries the action item, title, share type, image URL,
 * description and auth parameters. The parsed ShareResponse is stored on the activity. On success
 * it opens BaseActivity with action type 3, the response and the share type, dismisses the dialog
 * and finishes. On an unsuccessful reply or an exception, it dismisses the dialog, clears the flag
 * and posts a message callback to the handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client2080341.BaseActivity;
import cn.ralrotra.client2080341.ShareActivity;

import java.net.URLEncoder;

final class ShareTask
  implements Runnable
{
  final ShareItemClickListener parent;
  private int position;

  ShareTask(ShareItemClickListener parent, int position)
  {
    this.parent = parent;
    this.position = position;
  }

  public final void run()
  {
    try
    {
      // A run that finds the flag already set returns without sending a request.
      if (!ShareActivity.isSharing(this.parent.activity))
      {
        ShareActivity.setSharing(this.parent.activity, true);
        ShareActivity shareActivity = this.parent.activity;
        Context baseContext = this.parent.activity.getBaseContext();
        String actionParam = ShareActivity.getActionItem(this.parent.activity).toParamString();
        String title = ShareActivity.getShareTitle(this.parent.activity);
        int shareType = ShareActivity.getShareItems(this.parent.activity).get(this.position).shareType;
        String imageUrl = ShareActivity.getImageUrl(this.parent.activity);
        String description = ShareActivity.getDescription(this.parent.activity);
        // Each string value is URL-encoded; shareType is an int and is appended as is.
        String url = AppConfig.getServerUrl(baseContext, "") + "/content/share2aiidnew." + AppConfig.pageExtension + "?ActionItem="
            + URLEncoder.encode(actionParam) + "&title=" + URLEncoder.encode(title) + "&sharetype=" + shareType + "&imgurl=" + URLEncoder.encode(imageUrl)
            + "&description=" + URLEncoder.encode(description) + AppConfig.getAuthParams(baseContext);
        // Stored on the activity so that ShareSuccessCallback can read the status message later,
        // when the handler runs it.
        ShareActivity.setShareResponse(shareActivity, new ShareResponse(HttpHelper.request(baseContext, url, 0, true, false)));
        if (ShareActivity.getShareResponse(this.parent.activity).status.success)
        {
          Intent intent = new Intent(this.parent.activity.getBaseContext(), BaseActivity.class);
          ActionItem actionItem = new ActionItem();
          actionItem.actionType = 3;
          intent.putExtra("ActionItem", actionItem);
          intent.putExtra("ApiFormShowList", ShareActivity.getShareResponse(this.parent.activity));
          intent.putExtra("ShareType", ShareActivity.getShareItems(this.parent.activity).get(this.position).shareType);
          this.parent.activity.startActivity(intent);
          ShareActivity.getProgressDialog(this.parent.activity).dismiss();
          // The sharing flag stays set on this path because the activity finishes.
          this.parent.activity.finish();
        }
        else
        {
          ShareActivity.getProgressDialog(this.parent.activity).dismiss();
          ShareActivity.setSharing(this.parent.activity, false);
          ShareActivity.getHandler(this.parent.activity).post(new ShareSuccessCallback(this));
        }
      }
    }
    catch (Exception e)
    {
      // Same cleanup as the unsuccessful branch, except that the message shown is the exception's
      // own.
      ShareActivity.getProgressDialog(this.parent.activity).dismiss();
      ShareActivity.setSharing(this.parent.activity, false);
      ShareActivity.getHandler(this.parent.activity).post(new ShareErrorCallback(this, e));
      e.printStackTrace();
    }
  }
}
