package td;

import android.view.View;

import gb.whatsapp.version.statussaver.statussaver.WhatsappActivity;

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
