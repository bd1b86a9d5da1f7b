/*
 * The fragment sits in a final field set by a package-private constructor, so only classes in this
 * package can extend this class; onActivityResult is left to the subclass.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * WhatsappRecentImagesFragment's save folder picker result callback that saves the selection
 * (manageStorageLauncher) extends this class, so the retry dialog's listener can reach the
 * fragment it belongs to.
 */
abstract class ImagesSaveFolderCallback implements ActivityResultCallback<ActivityResult> {
    public final WhatsappRecentImagesFragment fragment;

    ImagesSaveFolderCallback(WhatsappRecentImagesFragment fragment) {
        this.fragment = fragment;
    }
}
