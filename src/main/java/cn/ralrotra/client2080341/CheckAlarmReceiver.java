package cn.ralrotra.client2080341;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Calendar;

import unnamed.CheckNewThread;

/**
 * Fired by CheckNewService's alarm: checks for new content when notifications are on and the hour is
 * within the chosen start and end time.
 */
public class CheckAlarmReceiver extends BroadcastReceiver
{
  public static int newCount = 0;
  public NotificationManager notificationManager;

  public void onReceive(Context context, Intent intent)
  {
    SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client2080341_preferences", Context.MODE_PRIVATE);
    if (!prefs.getBoolean("bgnotification", false) || !withinHours(prefs))
      return;
    openNotifications(context);
    new CheckNewThread(this, context).start();
  }

  // the chosen "notify from / until" hours, for both transports
  public static boolean withinHours(SharedPreferences prefs)
  {
    int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    int start = Integer.parseInt(prefs.getString("starttime", "8"));
    int end = Integer.parseInt(prefs.getString("endtime", "22"));
    return !((start <= end) ? ((hour < start) || (hour > end)) : ((hour < start) && (hour > end)));
  }

  // CheckNewThread posts on channel "new_content"
  public void openNotifications(Context context)
  {
    this.notificationManager = (NotificationManager)context.getSystemService("notification");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
      this.notificationManager.createNotificationChannel(new NotificationChannel("new_content", context.getString(R.string.notify_new_content), NotificationManager.IMPORTANCE_DEFAULT));
  }
}
