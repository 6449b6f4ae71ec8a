/*
 * Keeps a long-lived HTTP connection to the server's push page on a background thread. It reads
 * each body line as a notice and, inside allowed hours, runs the same new-content check as the
 * alarm. onStartCommand starts the thread once. listen loops connecting, reading and reconnecting
 * 30 seconds after the stream ends or fails. The volatile running flag and socket are shared with
 * onDestroy, which stops the loop from the main thread.
 */
package cn.ralrotra.push;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.IBinder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

import cn.ralrotra.client2080341.CheckAlarmReceiver;

import unnamed.AppConfig;
import unnamed.CheckNewThread;
import unnamed.Logger;

/**
 * The socket transport for new-content notices: holds one connection to the server, which writes a
 * line whenever there is something new; each line runs the same check and notification as the alarm.
 */
public class TuisongService extends Service
{
  private volatile boolean running;
  private volatile Socket socket;
  private Thread thread;

  /**
   * Only the first start creates the thread; later starts just return. START_STICKY asks the
   * system to recreate the service after it is killed.
   */
  public int onStartCommand(Intent intent, int flags, int startId)
  {
    if (this.thread == null)
    {
      this.running = true;
      this.thread = new Thread(new Runnable()
      {
        public void run()
        {
          listen();
        }
      });
      this.thread.start();
    }
    return START_STICKY;
  }

  private void listen()
  {
    CheckAlarmReceiver receiver = new CheckAlarmReceiver();
    receiver.openNotifications(this);
    SharedPreferences prefs = getSharedPreferences("cn.ralrotra.client2080341_preferences", MODE_PRIVATE);
    while (this.running)
    {
      try
      {
        Uri server = Uri.parse(AppConfig.getServerUrl(this, ""));
        // Uri.getPort returns -1 when the URL names no port, so port 80 is used.
        int port = server.getPort() > 0 ? server.getPort() : 80;
        this.socket = new Socket(server.getHost(), port);
        // The last seen id is sent so the server reports only newer content. It is "0" before any
        // is stored.
        String lastId = prefs.getString("lastID", "0");
        String request = "GET " + (server.getPath() == null ? "" : server.getPath()) + "/push/Tuisong." + AppConfig.pageExtension + "?LastID=" + lastId + AppConfig.getAuthParams(this)
            + " HTTP/1.0\r\nHost: " + server.getHost() + ":" + port + "\r\n\r\n";
        OutputStream out = this.socket.getOutputStream();
        out.write(request.getBytes("UTF-8"));
        out.flush();
        BufferedReader reader = new BufferedReader(new InputStreamReader(this.socket.getInputStream(), "UTF-8"));
        String line;
        boolean body = false;
        while (this.running && (line = reader.readLine()) != null)
        {
          // Lines up to the first empty line are HTTP headers and are skipped. Each non-blank line
          // after that counts as one notice.
          if (!body)
            body = line.length() == 0;
          else if (line.trim().length() > 0)
          {
            Logger.debug("TuisongService", "notice:" + line);
            if (CheckAlarmReceiver.withinHours(prefs))
              new CheckNewThread(receiver, this).run();
          }
        }
      }
      catch (Exception e)
      {
        Logger.debug("TuisongService", "error:" + e.getMessage());
      }
      // Runs after a normal end of stream as well as after an error, so every connection is closed
      // before the next attempt.
      closeSocket();
      try
      {
        if (this.running)
          Thread.sleep(30000);
      }
      catch (InterruptedException e)
      {
        // An interrupt during the wait comes from onDestroy and ends the thread.
        return;
      }
    }
  }

  private void closeSocket()
  {
    try
    {
      if (this.socket != null)
        this.socket.close();
    }
    catch (Exception e)
    {
    }
    this.socket = null;
  }

  public IBinder onBind(Intent intent)
  {
    return null;
  }

  public void onDestroy()
  {
    // Clearing running stops the loop. Closing the socket unblocks readLine, and interrupt breaks
    // the 30-second sleep.
    this.running = false;
    closeSocket();
    if (this.thread != null)
      this.thread.interrupt();
    this.thread = null;
    super.onDestroy();
  }
}
