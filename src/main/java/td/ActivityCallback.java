package td;

import gb.whatsapp.version.statussaver.statussaver.WhatsappActivity;

/**
 * Gives code outside the status saver screen the screen that is open (see vd.CallbackHolder).
 */
public class ActivityCallback {
    public final WhatsappActivity activity;

    public ActivityCallback(WhatsappActivity activity) {
        this.activity = activity;
    }
}
