/*
 * Answers a WebView download request in HtmlModeActivity with a confirm dialog. The positive
 * button hands the url to DownloadClickListener, and the negative button uses CancelClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2080341.HtmlModeActivity;

public final class HtmlDownloadListener
  implements DownloadListener
{
  final HtmlModeActivity activity;

  public HtmlDownloadListener(HtmlModeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
  {
    // Nothing downloads here; only the url is passed on, and the user agent, disposition, MIME
    // type and length are ignored.
    new AlertDialog.Builder(this.activity).setIcon(2130837615).setTitle(2131165219).setMessage(2131165362).setPositiveButton(2131165216, new DownloadClickListener(this, url)).setNegativeButton(2131165217, new CancelClickListener(this)).show();
  }
}
