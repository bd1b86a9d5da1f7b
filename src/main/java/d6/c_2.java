package d6;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import gb.whatsapp.version.statussaver.statussaver.WhatsappActivity;

/**
 * Logs why Play could not say whether an update is available.
 */
public final class c_2 implements OnFailureListener {
    public final WhatsappActivity activity;

    public c_2(WhatsappActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("InAppUpdate", "update check failed", e);
    }
}
