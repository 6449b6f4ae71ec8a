/*
 * Fetches the page at url on a background thread and takes the first title element from the HTML.
 * It decodes the title's entities and trims it. Back on the UI thread, in mode 0, it puts the text
 * into a BaseActivity's header.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.Html;

import cn.ralrotra.client2080341.BaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs after a web page finished loading: reads the page's title and shows it in the activity's header.
 * Mode 0 sets the header; other modes only read.
 */
public final class PageLoadTask extends AsyncTask<Object, Void, String>
{
  /**
   * The lazy group with DOTALL takes the first title even when it spans lines, and
   * CASE_INSENSITIVE also accepts <TITLE>.
   */
  private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
  private Activity activity;
  private String url;
  private int mode;

  public PageLoadTask(Activity activity, String url, int mode)
  {
    this.activity = activity;
    this.url = url;
    this.mode = mode;
  }

  @Override
  protected final String doInBackground(Object... params)
  {
    // Null or non-http(s) URLs are not fetched and give no title.
    if (url == null || !(url.startsWith("http://") || url.startsWith("https://")))
      return null;
    try
    {
      Matcher m = TITLE.matcher(HttpHelper.request(activity, url, 0, false, true));
      if (m.find())
        return Html.fromHtml(m.group(1).trim()).toString();
    }
    catch (Exception e)
    {
      Logger.debug("PageLoadTask", "no title for " + url + ": " + e);
    }
    return null;
  }

  @Override
  protected final void onPostExecute(String title)
  {
    // An empty title, a non-BaseActivity or a finishing activity leaves the header untouched.
    if (mode == 0 && title != null && title.length() > 0 && activity instanceof BaseActivity && !activity.isFinishing())
      ((BaseActivity)activity).setHeader(title, null);
  }
}
