/*
 * Lazily created single holder of the default SharedPreferences, with a helper that writes one
 * boolean.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsManager {

    public static PrefsManager instance;
    public SharedPreferences preferences;

    public PrefsManager(Context context) {

        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static PrefsManager getInstance(Context context) {

        // Only the first call's context is used; later calls return the same instance whatever
        // context they pass.
        if (null != instance) {
            return instance;
        }

        else {
            instance = new PrefsManager(context);
            return instance;
        }

    }

    public void putBoolean2(String key, boolean value) {
        // apply updates memory at once and writes to disk asynchronously, so readers see the new
        // value immediately.
        preferences.edit().putBoolean(key, value).apply();
    }

}
