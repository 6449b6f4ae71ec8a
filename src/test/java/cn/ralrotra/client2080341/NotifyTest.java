/*
 * Tests new-content notifications from two sources. In the first, settings chosen in
 * LocalSettingsActivity start CheckNewService, and the test fires its repeating alarm by hand so a
 * notification is posted and then opens AlarmAlert. In the second, TuisongService receives pushes,
 * and only news newer than what was already announced, inside the hours set in the "starttime" and
 * "endtime" preferences, is posted. notice waits for the first notification and returns its text.
 * New news entries are added while holding the server object's monitor.
 */
package cn.ralrotra.client2080341;

import static cn.ralrotra.client2080341.AppServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import cn.ralrotra.push.TuisongService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Calendar;

import unnamed.CheckNewThread;

/** J13: settings, the new-content check and its notification. */
@RunWith(RobolectricTestRunner.class)
public class NotifyTest {

    @Rule
    public AppServerRule server = new AppServerRule();

    Context app = RuntimeEnvironment.getApplication();
    NotificationManager nm = app.getSystemService(NotificationManager.class);

    String notice() {
        waitFor(() -> shadowOf(nm).size() > 0);
        return shadowOf(nm).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT);
    }

    /**
     * A negative item only clicks the row, as the two toggle rows need. Otherwise it picks that
     * entry from the row's dialog list, then dismisses the dialog and idles the looper.
     */
    static void pick(LocalSettingsActivity a, int row, int item) {
        a.getListView().performItemClick(null, row, row);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        if (item < 0) return;
        d.getListView().performItemClick(null, item, item);
        d.dismiss(); // its own dismiss waits on a view post that Robolectric does not run
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsStartTheCheckWhoseNotificationOpensTheAlert() throws Exception {
        LocalSettingsActivity a = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pick(a, 0, -1); // notifications on, vibrate, every hour, from 0 to 23 h
        pick(a, 1, -1);
        // Entry 2 of row 2 has to become an interval of 3600000 ms, which the scheduled alarm is
        // checked for below.
        pick(a, 2, 2);
        pick(a, 3, 0);
        pick(a, 4, 23);
        assertEquals("On 0 o'clock", a.findPreference("vibrate").getSummary() + " " + a.findPreference("starttime").getSummary());
        Intent service = shadowOf(a).getNextStartedService();
        assertEquals(CheckNewService.class.getName(), service.getComponent().getClassName());
        // Running the service makes it schedule its alarm. Sending the alarm's PendingIntent then
        // runs the check at once instead of waiting an hour.
        Robolectric.buildService(CheckNewService.class, service).create().startCommand(0, 1);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(3600000, alarm.interval);
        alarm.operation.send();

        JSONArray news = server.server.site().getJSONArray("news");
        // The expected text is the number of news entries followed by the last entry's title;
        // three entries ending in "Sale" would give "3 new: Sale".
        String text = news.length() + " new: " + news.getJSONObject(news.length() - 1).getString("title");
        assertEquals(text, notice());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("You have " + app.getString(R.string.notify_new_content) + " waiting for you", n.extras.getString(Notification.EXTRA_TITLE));
        // The mask keeps only the vibrate bit, which is set because vibrate was switched on.
        assertEquals(Notification.DEFAULT_VIBRATE, n.defaults & Notification.DEFAULT_VIBRATE);
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, open).setup().get();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(text, shadowOf(d).getMessage());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.class.getName(), shadowOf(alert).getNextStartedActivity().getComponent().getClassName());
        // Confirming the alert opens main and resets the receiver's newCount to 0.
        assertEquals(0, CheckAlarmReceiver.newCount);
    }

    @Test
    public void socketPushAnnouncesOnlyContentNewerThanTheLastSeenWithinTheHours() throws Exception {
        SharedPreferences prefs = app.getSharedPreferences("cn.ralrotra.client2080341_preferences", 0);
        prefs.edit().putString("starttime", "0").putString("endtime", "23").commit();
        ServiceController<TuisongService> push = Robolectric.buildService(TuisongService.class).create().startCommand(0, 1);
        notice();
        nm.cancelAll();
        CheckAlarmReceiver receiver = new CheckAlarmReceiver();
        receiver.openNotifications(app);
        // Nothing is newer than what the first push announced, so a direct check must post
        // nothing.
        new CheckNewThread(receiver, app).run();
        assertEquals(0, shadowOf(nm).size());
        synchronized (server.server) {
            server.server.site().getJSONArray("news").put(new JSONObject().put("id", 99).put("title", "Flash"));
        }
        assertEquals("1 new: Flash", notice());
        nm.cancelAll();

        // a notice pushed outside the chosen hours posts nothing
        String away = String.valueOf((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 12) % 24);
        prefs.edit().putString("starttime", away).putString("endtime", away).commit();
        ShadowLog.clear();
        synchronized (server.server) {
            server.server.site().getJSONArray("news").put(new JSONObject().put("id", 100).put("title", "Late"));
        }
        // The "notice:" log shows that the push arrived. The sleep and looper idle give any
        // posting a chance to happen before asserting that none did.
        waitFor(() -> ShadowLog.getLogsForTag("TuisongService").stream().anyMatch(l -> l.msg.startsWith("notice:")));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(nm).size());
        push.destroy();
    }
}
