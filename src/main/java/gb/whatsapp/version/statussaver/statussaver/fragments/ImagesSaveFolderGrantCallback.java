/*
 * Gives a subclass a final fragment reference through a constructor visible only inside this
 * package; the result handling itself is left unimplemented so the subclass supplies it.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * WhatsappRecentImagesFragment's save folder picker result callback that only takes the grant
 * (mediaAccessLauncher) extends this class, so the retry dialog's listener can reach the fragment
 * it belongs to.
 */
abstract class ImagesSaveFolderGrantCallback implements ActivityResultCallback<ActivityResult> {
    public final WhatsappRecentImagesFragment fragment;

    ImagesSaveFolderGrantCallback(WhatsappRecentImagesFragment fragment) {
        this.fragment = fragment;
    }
}
