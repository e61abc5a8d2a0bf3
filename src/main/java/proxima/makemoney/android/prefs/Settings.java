package proxima.makemoney.android.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads and saves settings in the app's default preferences, the store SettingsActivity writes.
 */
public class Settings {

    public static String getStringValue(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static void saveStringValue(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
