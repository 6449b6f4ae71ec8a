package cn.ralrotra.client2080341;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import unnamed.BackgroundNotifyPreferenceChangeListener;
import unnamed.EndTimePreferenceChangeListener;
import unnamed.IntervalPreferenceChangeListener;
import unnamed.StartTimePreferenceChangeListener;
import unnamed.VibratePreferenceChangeListener;

public class LocalSettingsActivity extends PreferenceActivity
{
  public String[] intervalEntries;
  public String[] intervalValues;

  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setTitle(R.string.settings_title);
    this.intervalEntries = getResources().getStringArray(R.array.pref_interval_entries);
    this.intervalValues = getResources().getStringArray(R.array.pref_interval_values);
    SharedPreferences prefs = getSharedPreferences("cn.ralrotra.client2080341_preferences", MODE_PRIVATE);
    String[] hours = new String[24];
    String[] hourNames = new String[24];
    for (int i = 0; i < 24; i++)
    {
      hours[i] = String.valueOf(i);
      hourNames[i] = i + getString(R.string.time_hour_suffix);
    }
    PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
    setPreferenceScreen(screen);

    CheckBoxPreference bgNotify = new CheckBoxPreference(this);
    bgNotify.setKey("bgnotification");
    bgNotify.setTitle(R.string.pref_bgnotify_title);
    boolean on = prefs.getBoolean("bgnotification", false);
    bgNotify.setChecked(on);
    bgNotify.setSummary(on ? R.string.notify_on : R.string.notify_off);
    screen.addPreference(bgNotify);
    bgNotify.setOnPreferenceChangeListener(new BackgroundNotifyPreferenceChangeListener(this, bgNotify));

    CheckBoxPreference vibrate = new CheckBoxPreference(this);
    vibrate.setKey("vibrate");
    vibrate.setTitle(R.string.pref_vibrate_title);
    on = prefs.getBoolean("vibrate", false);
    vibrate.setChecked(on);
    vibrate.setSummary(on ? R.string.notify_on : R.string.notify_off);
    screen.addPreference(vibrate);
    vibrate.setOnPreferenceChangeListener(new VibratePreferenceChangeListener(this, vibrate));

    ListPreference interval = new ListPreference(this);
    interval.setKey("interval");
    interval.setTitle(R.string.pref_interval_title);
    interval.setEntries(this.intervalEntries);
    interval.setEntryValues(this.intervalValues);
    String value = prefs.getString("interval", "30");
    interval.setValue(value);
    interval.setSummary(this.intervalEntries[Math.max(0, interval.findIndexOfValue(value))]);
    screen.addPreference(interval);
    interval.setOnPreferenceChangeListener(new IntervalPreferenceChangeListener(this, interval));

    ListPreference startTime = new ListPreference(this);
    startTime.setKey("starttime");
    startTime.setTitle(R.string.pref_starttime_title);
    startTime.setEntries(hourNames);
    startTime.setEntryValues(hours);
    value = prefs.getString("starttime", "8");
    startTime.setValue(value);
    startTime.setSummary(value + getString(R.string.time_hour_suffix));
    screen.addPreference(startTime);
    startTime.setOnPreferenceChangeListener(new StartTimePreferenceChangeListener(this, startTime));

    ListPreference endTime = new ListPreference(this);
    endTime.setKey("endtime");
    endTime.setTitle(R.string.pref_endtime_title);
    endTime.setEntries(hourNames);
    endTime.setEntryValues(hours);
    value = prefs.getString("endtime", "22");
    endTime.setValue(value);
    endTime.setSummary(value + getString(R.string.time_hour_suffix));
    screen.addPreference(endTime);
    endTime.setOnPreferenceChangeListener(new EndTimePreferenceChangeListener(this, endTime));
  }
}
