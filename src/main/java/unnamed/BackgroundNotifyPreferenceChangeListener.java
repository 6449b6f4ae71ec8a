/*
 * Switches background notifications from a checkbox preference. A string resource selects the
 * mechanism: "http" starts or stops CheckNewService, and "socket" starts or stops TuisongService.
 * The listener then sets the summary and saves the flag as "bgnotification".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2080341.CheckNewService;
import cn.ralrotra.client2080341.LocalSettingsActivity;
import cn.ralrotra.push.TuisongService;

public final class BackgroundNotifyPreferenceChangeListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private CheckBoxPreference preference;

  public BackgroundNotifyPreferenceChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  @Override
  public final boolean onPreferenceChange(Preference changedPreference, Object newValue)
  {
    SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.ralrotra.client2080341_preferences", Context.MODE_PRIVATE).edit();
    // newValue must be a Boolean, as a CheckBoxPreference sends; any other type throws here.
    if (((Boolean)newValue).booleanValue())
    {
      // Both checks always run; a resource value other than "http" or "socket" touches no service
      // but still saves the flag.
      if (this.activity.getString(2131165518).equals("http"))
        this.activity.startService(new Intent(this.activity, CheckNewService.class));
      if (this.activity.getString(2131165518).equals("socket"))
        this.activity.startService(new Intent(this.activity, TuisongService.class));
      this.preference.setSummary(this.activity.getString(2131165318));
      editor.putBoolean("bgnotification", true);
      // commit writes synchronously before returning true, which lets the checkbox take the new
      // value.
      editor.commit();
    }
    else
    {
      if (this.activity.getString(2131165518).equals("http"))
        this.activity.stopService(new Intent(this.activity, CheckNewService.class));
      if (this.activity.getString(2131165518).equals("socket"))
        this.activity.stopService(new Intent(this.activity, TuisongService.class));
      this.preference.setSummary(this.activity.getString(2131165319));
      editor.putBoolean("bgnotification", false);
      editor.commit();
    }
    return true;
  }
}
