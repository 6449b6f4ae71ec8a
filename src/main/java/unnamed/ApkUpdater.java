/*
 * Holds the context that ApkDownloadTask shows its toasts on and the address it downloads from;
 * downloadUrl starts empty.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client2080341.PaylistActivity;

public final class ApkUpdater
{
  Context context;
  String downloadUrl = "";

  public ApkUpdater(PaylistActivity activity)
  {
    this.context = activity;
  }
}
