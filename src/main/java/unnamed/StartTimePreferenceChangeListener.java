/*
 * Saves the start time chosen in a list preference under "starttime" and shows it as the summary,
 * followed by a suffix from a string resource.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2080341.LocalSettingsActivity;

public final class StartTimePreferenceChangeListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference preference;

  public StartTimePreferenceChangeListener(LocalSettingsActivity activity, ListPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  @Override
  public final boolean onPreferenceChange(Preference changedPreference, Object newValue)
  {
    // For example, newValue "8" shows "8" followed by the resource text; the stored value has no
    // suffix.
    this.preference.setSummary((String)newValue + this.activity.getString(2131165202));
    SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.ralrotra.client2080341_preferences", Context.MODE_PRIVATE).edit();
    editor.putString("starttime", (String)newValue);
    editor.commit();
    // Returning true lets the ListPreference keep the new value.
    return true;
  }
}
