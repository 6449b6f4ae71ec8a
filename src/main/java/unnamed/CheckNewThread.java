/*
 * Polls once, on its own thread, for new content and raises a notification. It reads the vibrate
 * flag and last seen ID from preferences and requests the check endpoint with that ID. It copies
 * the reply into a ZhuiNotice. On a successful reply it saves the returned ID and, if the count is
 * nonzero, adds it to CheckAlarmReceiver's static counter. It then posts a notification that opens
 * AlarmAlert with the notice fields as extras. Every exception is caught and only logged, so a
 * failed poll changes nothing.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.ralrotra.client2080341.AlarmAlert;
import cn.ralrotra.client2080341.CheckAlarmReceiver;

public final class CheckNewThread extends Thread
{

    public CheckNewThread(CheckAlarmReceiver checkalarmreceiver, Context context)
    {
        receiver = checkalarmreceiver;
        this.context = context;
    }

    public final void run()
    {
        try
        {
            Logger.debug("CheckNewService", "Checking new content...");
            SharedPreferences sharedpreferences = context.getSharedPreferences("cn.ralrotra.client2080341_preferences", Context.MODE_PRIVATE);
            boolean vibrate = sharedpreferences.getBoolean("vibrate", false);
            // Defaults to "0" when no ID has been saved yet, so the first request asks from zero.
            String lastId = sharedpreferences.getString("lastID", "0");
            String url = (new StringBuilder(String.valueOf(AppConfig.getServerUrl(context, "")))).append("/content/NewCheck.").append(AppConfig.pageExtension).append("?ZID=0&LastID=").append(lastId).append(AppConfig.getAuthParams(context)).toString();
            NewContentResponse newcontentresponse = new NewContentResponse(HttpHelper.request(context, url, 0, false, true));
            ZhuiNotice zhuinotice = new ZhuiNotice();
            zhuinotice.newContent = newcontentresponse.content;
            // An empty ID maps to 0; a non-numeric one makes parseLong throw, and the outer catch
            // then ends the run without notifying.
            zhuinotice.newLastId = newcontentresponse.lastId.equals("") ? 0L : Long.parseLong(newcontentresponse.lastId);
            zhuinotice.newContent = newcontentresponse.content;
            zhuinotice.zhuiType = newcontentresponse.zhuiType;
            zhuinotice.zhuiId = newcontentresponse.zhuiId;
            Logger.debug("CheckNewService", (new StringBuilder("OK,LastID:")).append(newcontentresponse.lastId).append(",newCount:").append(newcontentresponse.newCount).toString());
            if(newcontentresponse.status.success)
            {
                // Only a non-empty, non-"0" ID replaces the saved one, so a reply without a
                // position keeps the previous value.
                if(!newcontentresponse.lastId.equals("0") && !newcontentresponse.lastId.equals(""))
                {
                    lastId = newcontentresponse.lastId;
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("lastID", lastId);
                    editor.commit();
                }
                int newCount = newcontentresponse.newCount;
                Logger.debug("CheckNewService", (new StringBuilder("OK,LastID:")).append(lastId).append(",newCount:").append(newCount).toString());
                if(newCount != 0)
                {
                    // The static counter accumulates across runs: replies of 3 and then 2 leave it
                    // 5 higher.
                    CheckAlarmReceiver.newCount += newCount;
                    String tickerText = context.getString(2131165502);
                    long when = System.currentTimeMillis();
                    String title = (new StringBuilder(String.valueOf(context.getString(2131165207)))).append(context.getString(2131165502)).append(context.getString(2131165231)).toString();
                    String contentText = newcontentresponse.content;
                    Intent intent = new Intent(context, AlarmAlert.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("SCID", zhuinotice.scId);
                    bundle.putInt("SoftID", zhuinotice.softId);
                    bundle.putLong("NewLastID", zhuinotice.newLastId);
                    bundle.putString("NewContent", zhuinotice.newContent);
                    bundle.putInt("ZhuiType", zhuinotice.zhuiType);
                    bundle.putInt("ZhuiID", zhuinotice.zhuiId);
                    intent.putExtras(bundle);
                    PendingIntent pendingintent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                    Notification notification = new Notification(2130837615, tickerText, when);
                    // This Notification only gathers the defaults bits: sound always, vibration
                    // only when the preference is on. The builder below reuses them through
                    // setDefaults.
                    notification.defaults = Notification.DEFAULT_SOUND | notification.defaults;
                    if(vibrate)
                        notification.defaults = Notification.DEFAULT_VIBRATE | notification.defaults;
                    notification.flags = Notification.FLAG_AUTO_CANCEL | notification.flags;
                    // Built for the channel with ID new_content, with auto-cancel so a tap removes
                    // it.
                    notification = new Notification.Builder(context, "new_content").setSmallIcon(2130837615).setTicker(tickerText).setWhen(when).setContentTitle(title).setContentText(contentText).setContentIntent(pendingintent).setDefaults(notification.defaults).setAutoCancel(true).build();
                    Logger.debug("CheckNewService", (new StringBuilder("Ready notify:")).append(newCount).toString());
                    // The fixed ID 1 means each new notification replaces one still showing.
                    receiver.notificationManager.notify(1, notification);
                }
            }
        }
        catch(Exception exception)
        {
            Logger.debug("CheckNewService", (new StringBuilder("error2:")).append(exception.getMessage()).toString());
        }
    }

    private CheckAlarmReceiver receiver;
    private Context context;
}
