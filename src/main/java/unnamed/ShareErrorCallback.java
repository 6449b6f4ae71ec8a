/*
 * Posted to the activity's handler when ShareTask catches an exception; it shows that exception's
 * message.
 */
package unnamed;

import cn.ralrotra.client2080341.ShareActivity;

final class ShareErrorCallback
  implements Runnable
{
  private ShareTask task;
  private Exception exception;

  ShareErrorCallback(ShareTask task, Exception exception)
  {
    this.task = task;
    this.exception = exception;
  }

  public final void run()
  {
    ShareActivity.showMessage(this.task.parent.activity, this.task.parent.activity, this.exception.getMessage());
  }
}
