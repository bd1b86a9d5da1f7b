/*
 * An immutable holder that pairs an explicit share Intent with the package, class, label and int
 * icon used to list it in the share sheet.
 */
package gb.whatsapp.version.statussaver.bigemojis.models;

import android.content.Intent;

/**
 * One share target of the share sheet: its explicit intent, component and label.
 */
public class LabeledIntent {
    public final Intent intent;
    public final String packageName;
    public final String className;
    public final String label;
    public final int icon;

    public LabeledIntent(Intent intent, String packageName, String className, String label, int icon) {
        this.intent = intent;
        this.packageName = packageName;
        this.className = className;
        this.label = label;
        this.icon = icon;
    }
}
