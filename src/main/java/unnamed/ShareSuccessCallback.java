/*
 * Posted by ShareTask when the server reports an unsuccessful share; it shows the status message
 * from the share response stored on the activity.
 */
package unnamed;

import cn.ralrotra.client2080341.ShareActivity;

final class ShareSuccessCallback
  implements Runnable
{
  private ShareTask task;

  ShareSuccessCallback(ShareTask task)
  {
    this.task = task;
  }

  public final void run()
  {
    ShareActivity.showMessage(this.task.parent.activity, this.task.parent.activity, ShareActivity.getShareResponse(this.task.parent.activity).status.message);
  }
}
