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

    public CheckNewThread(CheckAlarmReceiver checkalarmreceiver, Context context1)
    {
        receiver = checkalarmreceiver;
        context = context1;
    }

    public final void run()
    {
        try
        {
            Logger.debug("CheckNewService", "Checking new content...");
            SharedPreferences sharedpreferences = context.getSharedPreferences("cn.ralrotra.client2080341_preferences", 0);
            boolean flag = sharedpreferences.getBoolean("vibrate", false);
            String s1 = sharedpreferences.getString("lastID", "0");
            Context context1 = context;
            String s3 = (new StringBuilder(String.valueOf(AppConfig.getServerUrl(context1, "")))).append("/content/NewCheck.").append(AppConfig.pageExtension).append("?ZID=0&LastID=").append(s1).append(AppConfig.getAuthParams(context1)).toString();
            NewContentResponse newcontentresponse = new NewContentResponse(HttpHelper.request(context1, s3, 0, false, true));
            ZhuiNotice zhuinotice = new ZhuiNotice();
            zhuinotice.newContent = newcontentresponse.content;
            zhuinotice.newLastId = newcontentresponse.lastId.equals("") ? 0L : Long.parseLong(newcontentresponse.lastId);
            zhuinotice.newContent = newcontentresponse.content;
            zhuinotice.zhuiType = newcontentresponse.zhuiType;
            zhuinotice.zhuiId = newcontentresponse.zhuiId;
            Logger.debug("CheckNewService", (new StringBuilder("OK,LastID:")).append(newcontentresponse.lastId).append(",newCount:").append(newcontentresponse.newCount).toString());
            if(newcontentresponse.status.success)
            {
                if(!newcontentresponse.lastId.equals("0") && !newcontentresponse.lastId.equals(""))
                {
                    s1 = newcontentresponse.lastId;
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("lastID", s1);
                    editor.commit();
                }
                int j = newcontentresponse.newCount;
                Logger.debug("CheckNewService", (new StringBuilder("OK,LastID:")).append(s1).append(",newCount:").append(j).toString());
                if(j != 0)
                {
                    CheckAlarmReceiver.newCount += j;
                    String s = context.getString(2131165502);
                    long l = System.currentTimeMillis();
                    String s2 = (new StringBuilder(String.valueOf(context.getString(2131165207)))).append(context.getString(2131165502)).append(context.getString(2131165231)).toString();
                    String s4 = newcontentresponse.content;
                    Intent intent = new Intent(context, AlarmAlert.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("SCID", zhuinotice.scId);
                    bundle.putInt("SoftID", zhuinotice.softId);
                    bundle.putLong("NewLastID", zhuinotice.newLastId);
                    bundle.putString("NewContent", zhuinotice.newContent);
                    bundle.putInt("ZhuiType", zhuinotice.zhuiType);
                    bundle.putInt("ZhuiID", zhuinotice.zhuiId);
                    intent.putExtras(bundle);
                    PendingIntent pendingintent = PendingIntent.getActivity(context, 0, intent, 0x4000000);
                    Notification notification = new Notification(2130837615, s, l);
                    notification.defaults = 1 | notification.defaults;
                    if(flag)
                        notification.defaults = 2 | notification.defaults;
                    notification.flags = 0x10 | notification.flags;
                    notification = new Notification.Builder(context, "new_content").setSmallIcon(2130837615).setTicker(s).setWhen(l).setContentTitle(s2).setContentText(s4).setContentIntent(pendingintent).setDefaults(notification.defaults).setAutoCancel(true).build();
                    Logger.debug("CheckNewService", (new StringBuilder("Ready notify:")).append(j).toString());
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
