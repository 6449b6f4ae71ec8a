/*
 * Streams updater.downloadUrl into apkPath on the calling thread, then opens the file with the
 * system package installer. The toasts and the install intent are posted to the main looper. Any
 * download failure is logged and shows the network error toast.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import cn.ralrotra.client2080341.R;

/**
 * Downloads the pay client package to apkPath, then offers to install it.
 */
final class ApkDownloadTask implements Runnable
{
  private ApkUpdater updater;
  private String apkPath;
  /**
   * Bound to the main looper so that Toast and startActivity run on the UI thread even though
   * run() works on a worker thread.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  ApkDownloadTask(ApkUpdater updater, String apkPath)
  {
    this.updater = updater;
    this.apkPath = apkPath;
  }

  private void say(final int textId)
  {
    this.handler.post(new Runnable()
    {
      public void run()
      {
        Toast.makeText(updater.context, textId, Toast.LENGTH_LONG).show();
      }
    });
  }

  public final void run()
  {
    say(R.string.pay_client_downloading);
    try
    {
      HttpURLConnection connection = (HttpURLConnection)new URL(this.updater.downloadUrl).openConnection();
      connection.setConnectTimeout(15000);
      connection.setReadTimeout(30000);
      // A 4xx or 5xx status is thrown into the catch below, so an error page is never saved as the
      // package.
      if (connection.getResponseCode() >= 400)
        throw new java.io.IOException("HTTP " + connection.getResponseCode());
      InputStream in = connection.getInputStream();
      FileOutputStream out = new FileOutputStream(this.apkPath);
      byte[] buffer = new byte[8192];
      int n;
      // Copies in 8 KB chunks until read returns -1 at the end of the stream.
      while ((n = in.read(buffer)) > 0)
        out.write(buffer, 0, n);
      out.close();
      in.close();
      connection.disconnect();
      say(R.string.pay_client_downloaded);
      this.handler.post(new Runnable()
      {
        public void run()
        {
          try
          {
            Intent intent = new Intent("android.intent.action.VIEW");
            // The package-archive MIME type on a file URI is what routes the intent to the
            // installer.
            intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            updater.context.startActivity(intent);
          }
          catch (Exception e)
          {
            // An install failure is only logged; the user has already seen the downloaded toast.
            Logger.debug("ApkDownloadTask", "install:" + e.getMessage());
          }
        }
      });
    }
    catch (Exception e)
    {
      Logger.debug("ApkDownloadTask", "download:" + e.getMessage());
      say(R.string.network_error);
    }
  }
}
