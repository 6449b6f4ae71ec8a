/*
 * Each start reads the "interval" preference in minutes and sets a repeating wake-up alarm, first
 * firing 5 seconds later. onDestroy cancels the alarm with an equal PendingIntent.
 */
package cn.ralrotra.client2080341;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.CheckNewBinder;
import unnamed.Logger;

/**
 * Checks for new content every "interval" minutes: a repeating alarm fires CheckAlarmReceiver.
 */
public class CheckNewService extends Service
{
  private CheckNewBinder binder = new CheckNewBinder(this);

  /**
   * Built the same way on every call (request code 0, same receiver), so cancel matches the alarm
   * set earlier, and a new start replaces it rather than adding a second.
   */
  private PendingIntent alarmIntent()
  {
    return PendingIntent.getBroadcast(this, 0, new Intent(this, CheckAlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
  }

  public int onStartCommand(Intent intent, int flags, int startId)
  {
    long minutes = 30;
    try
    {
      minutes = Long.parseLong(getSharedPreferences("cn.ralrotra.client2080341_preferences", MODE_PRIVATE).getString("interval", "30"));
    }
    catch (NumberFormatException e)
    {
    }
    Logger.debug("CheckNewService", "interval:" + minutes);
    AlarmManager alarmManager = (AlarmManager)getSystemService("alarm");
    // Example: interval "15" gives 15 × 60000 = 900000 ms between alarms. A value that is not a
    // number keeps the default of 30.
    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 5000, minutes * 60000, alarmIntent());
    return START_STICKY;
  }

  public IBinder onBind(Intent intent)
  {
    return this.binder;
  }

  public void onDestroy()
  {
    ((AlarmManager)getSystemService("alarm")).cancel(alarmIntent());
    super.onDestroy();
  }
}
