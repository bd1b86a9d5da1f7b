package gb.whatsapp.version.statussaver.statussaver;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Logs why Play could not say whether an update is available.
 */
public final class UpdateCheckFailureListener implements OnFailureListener {
    public final WhatsappActivity activity;

    public UpdateCheckFailureListener(WhatsappActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("InAppUpdate", "update check failed", e);
    }
}
