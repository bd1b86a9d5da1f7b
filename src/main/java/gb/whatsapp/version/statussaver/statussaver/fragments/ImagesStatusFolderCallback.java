/*
 * Stores its WhatsappRecentImagesFragment once at construction. The constructor is package-private
 * and onActivityResult is still abstract, so a subclass in this package has to supply the result
 * handling.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * WhatsappRecentImagesFragment's status folder picker result callback (treeLauncher) extends this
 * class, so the retry dialog's listener can reach the fragment it belongs to.
 */
abstract class ImagesStatusFolderCallback implements ActivityResultCallback<ActivityResult> {
    public final WhatsappRecentImagesFragment fragment;

    ImagesStatusFolderCallback(WhatsappRecentImagesFragment fragment) {
        this.fragment = fragment;
    }
}
