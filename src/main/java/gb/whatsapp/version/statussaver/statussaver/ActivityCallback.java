/*
 * Wraps one WhatsappActivity in a final field that the constructor sets once, so whoever holds the
 * callback can reach that screen.
 */
package gb.whatsapp.version.statussaver.statussaver;

/**
 * Gives code outside the status saver screen the screen that is open (see CallbackHolder).
 */
public class ActivityCallback {
    public final WhatsappActivity activity;

    public ActivityCallback(WhatsappActivity activity) {
        this.activity = activity;
    }
}
