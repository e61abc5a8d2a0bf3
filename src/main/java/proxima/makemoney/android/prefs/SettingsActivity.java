package proxima.makemoney.android.prefs;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import proxima.makemoney.android.R;

/**
 * Language setting: one list of the languages in R.array.language_codes, stored under
 * pref_key_language.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
