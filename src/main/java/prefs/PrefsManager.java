/*
 * Opens the private "intro_prefs" file, which is separate from PreferenceStore's, and creates one
 * editor that all writers share; edits stay pending until someone commits or applies that editor.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The intro's own preferences file, with an editor kept ready for writes.
 */
public class PrefsManager {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PrefsManager(Context context) {
        preferences = context.getSharedPreferences("intro_prefs", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
