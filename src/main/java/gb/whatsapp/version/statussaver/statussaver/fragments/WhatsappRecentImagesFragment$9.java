package gb.whatsapp.version.statussaver.statussaver.fragments;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * In WhatsappRecentImagesFragment, the save folder picker's result callback that saves the
 * selection (manageStorageLauncher), under its anonymous class name: that callback extends this
 * class, and fragment (this$0 where the code was written out, a name javac keeps for itself) is
 * the fragment it belongs to.
 */
abstract class WhatsappRecentImagesFragment$9 implements ActivityResultCallback<ActivityResult> {
    public final WhatsappRecentImagesFragment fragment;

    WhatsappRecentImagesFragment$9(WhatsappRecentImagesFragment fragment) {
        this.fragment = fragment;
    }
}
