/*
 * Holds its WhatsappRecentVideosFragment in a final field set at construction, which only this
 * package can call; the subclass has to implement onActivityResult.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * WhatsappRecentVideosFragment's second save folder picker result callback, which only takes the
 * grant, extends this class, so the retry dialog's listener can reach the fragment it belongs to.
 */
abstract class VideosSaveFolderGrantCallback implements ActivityResultCallback<ActivityResult> {
    public final WhatsappRecentVideosFragment fragment;

    VideosSaveFolderGrantCallback(WhatsappRecentVideosFragment fragment) {
        this.fragment = fragment;
    }
}
