/*
 * Saves the vibrate checkbox under "vibrate" and shows one of two string resources as the summary:
 * the first for on, the second for off.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2080341.LocalSettingsActivity;

public final class VibratePreferenceChangeListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private CheckBoxPreference preference;

  public VibratePreferenceChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  @Override
  public final boolean onPreferenceChange(Preference changedPreference, Object newValue)
  {
    this.preference.setSummary(((Boolean)newValue).booleanValue() ? this.activity.getString(2131165318) : this.activity.getString(2131165319));
    // Edit, put and commit are chained in one statement, and the write is synchronous; newValue
    // must be a Boolean.
    this.activity.getSharedPreferences("cn.ralrotra.client2080341_preferences", Context.MODE_PRIVATE).edit().putBoolean("vibrate", ((Boolean)newValue).booleanValue()).commit();
    return true;
  }
}
