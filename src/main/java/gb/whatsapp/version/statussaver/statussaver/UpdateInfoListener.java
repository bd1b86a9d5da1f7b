/*
 * Success callback for the Play update info request. It starts a flexible update flow only when an
 * update is reported as available and the flexible type is allowed; in every other case nothing
 * happens.
 */
package gb.whatsapp.version.statussaver.statussaver;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * When Play has a newer version that may be installed flexibly, starts its download; the result
 * comes back to the activity under request code 130.
 */
public class UpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
    public final WhatsappActivity activity;

    public UpdateInfoListener(WhatsappActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // Both checks are needed: an update can be available but allowed only as an immediate
        // update, and then this code does nothing.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 130);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
