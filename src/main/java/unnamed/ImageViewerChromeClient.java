/*
 * Forwards WebView load progress to the activity's progress bar, scaling 0 to 100 onto the 0 to
 * 10000 range; for example, 50 gives 5000.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2080341.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient
{
  private ImageViewerActivity activity;

  public ImageViewerChromeClient(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onProgressChanged(WebView view, int progress)
  {
    this.activity.setProgress(100 * progress);
  }
}
