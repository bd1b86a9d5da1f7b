/*
 * Holds one WhatsappRecentVideosFragment, fixed at construction, for a subclass that supplies
 * onActivityResult itself; that subclass reaches the fragment through the public final field,
 * which is never reassigned.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * WhatsappRecentVideosFragment's status folder picker result callback (openTreeLauncher) extends
 * this class, so the retry dialog's listener can reach the fragment it belongs to.
 */
abstract class VideosStatusFolderCallback implements ActivityResultCallback<ActivityResult> {
    public final WhatsappRecentVideosFragment fragment;

    VideosStatusFolderCallback(WhatsappRecentVideosFragment fragment) {
        this.fragment = fragment;
    }
}
