/*
 * Keeps the WhatsappRecentVideosFragmentNew it was built with in a final field. Construction is
 * limited to this package, and each subclass writes its own onActivityResult.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * WhatsappRecentVideosFragmentNew's status folder picker result callback
 * (RecentVideosActivityResultCallback) extends this class, so the retry dialog's listener can
 * reach the fragment it belongs to.
 */
abstract class VideosNewStatusFolderCallback implements ActivityResultCallback<ActivityResult> {
    public final WhatsappRecentVideosFragmentNew fragment;

    VideosNewStatusFolderCallback(WhatsappRecentVideosFragmentNew fragment) {
        this.fragment = fragment;
    }
}
