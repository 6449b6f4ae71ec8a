/*
 * WebViewClient for ImageViewerActivity. Page completion keeps the default behaviour, and a load
 * error shows a long toast with a string resource, a colon and the error description.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client2080341.ImageViewerActivity;

public final class ImageViewerWebClient extends WebViewClient
{
  private ImageViewerActivity activity;

  public ImageViewerWebClient(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
  }

  @Override
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    // For example, the description "timeout" shows the resource text followed by ": timeout".
    Toast.makeText(this.activity, this.activity.getString(2131165250) + ": " + description, Toast.LENGTH_LONG).show();
  }
}
