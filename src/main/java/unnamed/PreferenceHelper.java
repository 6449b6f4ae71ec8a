/*
 * Wraps SharedPreferences: each put opens its own editor and commits at once, and each get returns
 * the given default when the key is missing.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceHelper {
    private SharedPreferences preferences;

    public PreferenceHelper(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    public void putString(String key, String value) {
        // commit() writes synchronously on the calling thread, and its success flag is dropped.
        preferences.edit().putString(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }
}
