/*
 * Saves the chosen check interval under "interval" and shows the matching entry as the summary.
 * When the string resource equals "http", it also restarts CheckNewService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2080341.CheckNewService;
import cn.ralrotra.client2080341.LocalSettingsActivity;

public final class IntervalPreferenceChangeListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference preference;

  public IntervalPreferenceChangeListener(LocalSettingsActivity activity, ListPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  @Override
  public final boolean onPreferenceChange(Preference changedPreference, Object newValue)
  {
    // Linear search of the first three intervalValues for newValue; a match at index 1 shows
    // intervalEntries[1], so the two arrays must be parallel.
    int i = 0;
    while ((i < 3) && (!this.activity.intervalValues[i].equals(newValue)))
      i++;
    this.preference.setSummary(this.activity.intervalEntries[i]);
    SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.ralrotra.client2080341_preferences", Context.MODE_PRIVATE).edit();
    editor.putString("interval", (String)newValue);
    editor.commit();
    if (this.activity.getString(2131165518).equals("http"))
    {
      // Stopping and then starting gives the service a fresh start after the change; with "socket"
      // nothing is restarted.
      this.activity.stopService(new Intent(this.activity, CheckNewService.class));
      this.activity.startService(new Intent(this.activity, CheckNewService.class));
    }
    return true;
  }
}
