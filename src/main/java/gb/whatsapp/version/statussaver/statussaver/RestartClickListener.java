/*
 * Snackbar action handler for WhatsappActivity. completeUpdate on the activity's update manager
 * installs a flexible update that has finished downloading, and the app restarts.
 */
package gb.whatsapp.version.statussaver.statussaver;

import android.view.View;

/**
 * The snackbar's RESTART installs the downloaded update.
 */
public class RestartClickListener implements View.OnClickListener {
    public final WhatsappActivity activity;

    public RestartClickListener(WhatsappActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.appUpdateManager.completeUpdate();
    }
}
