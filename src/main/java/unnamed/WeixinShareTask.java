/*
 * Builds a WeChat web-page message on a background thread and sends it through the shared
 * MyApplication.wxApi to a chat, or to the timeline when timeline is set. If an image URL is
 * given, the message can carry a 100x100 JPEG thumbnail fetched from it. The boolean from sendReq
 * comes back to the main thread, which shows an error toast when it is false.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

import cn.ralrotra.client2080341.MyApplication;
import cn.ralrotra.client2080341.R;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

/**
 * Sends a web page (url, title, description, thumbnail) to WeChat: a chat, or the moments when timeline.
 */
public final class WeixinShareTask extends AsyncTask<Void, Void, Boolean>
{
  private String imageUrl;
  private String url;
  private String description;
  private String title;
  private boolean timeline;

  public WeixinShareTask(String imageUrl, String url, String description, String title, boolean timeline)
  {
    this.imageUrl = imageUrl;
    this.url = url;
    this.description = description;
    this.title = title;
    this.timeline = timeline;
  }

  protected final Boolean doInBackground(Void... params)
  {
    // Without an API object nothing can be sent, so the task returns false and onPostExecute shows
    // the failure toast.
    if (MyApplication.wxApi == null)
      return Boolean.FALSE;
    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = this.url;
    WXMediaMessage message = new WXMediaMessage(webpage);
    message.title = this.title;
    message.description = this.description;
    // A null or empty image URL sends the message without a thumbnail, and a failed download also
    // leaves thumbData unset.
    if ((this.imageUrl != null) && (!this.imageUrl.equals("")))
    {
      Bitmap bitmap = HttpHelper.getBitmap(MyApplication.instance, Logger.buildImageUrl(MyApplication.instance, this.imageUrl, 0, 0));
      if (bitmap != null)
      {
        // WeChat takes a small thumbnail (under 32 KB)
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
        message.thumbData = out.toByteArray();
      }
    }
    SendMessageToWX.Req req = new SendMessageToWX.Req();
    // The current time in milliseconds keeps the transaction string different between requests.
    req.transaction = "webpage" + System.currentTimeMillis();
    req.message = message;
    req.scene = this.timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
    return Boolean.valueOf(MyApplication.wxApi.sendReq(req));
  }

  protected final void onPostExecute(Boolean sent)
  {
    if (!sent.booleanValue())
      Toast.makeText(MyApplication.instance, R.string.wx_errcode_unknown, Toast.LENGTH_LONG).show();
  }
}
