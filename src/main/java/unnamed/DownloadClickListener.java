package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * OK button of the HTML mode download confirm: hands the URL to whichever app views it.
 */
final class DownloadClickListener implements DialogInterface.OnClickListener
{
  private HtmlDownloadListener listener;
  private String url;

  DownloadClickListener(HtmlDownloadListener listener, String url)
  {
    this.listener = listener;
    this.url = url;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent("android.intent.action.VIEW");
    intent.setData(Uri.parse(this.url));
    this.listener.activity.startActivity(intent);
  }
}
