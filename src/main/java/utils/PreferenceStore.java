/*
 * Process-wide singleton over the private "statussaver" file. Readers use prefs directly, while
 * put picks the typed setter from the value's runtime class.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one settings store: status source, granted folder URIs, rating counter, app-open ad and
 * purchase flags.
 */
public class PreferenceStore {

    private static PreferenceStore instance;

    public final SharedPreferences prefs;

    private PreferenceStore(Context context) {
        prefs = context.getSharedPreferences("statussaver", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the application
     * context is kept so that no activity is retained.
     */
    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context.getApplicationContext());
        }
        return instance;
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Anything that is not a Boolean, Integer, Long or Float, strings included, is stored
            // as its String.valueOf text; apply writes asynchronously.
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
