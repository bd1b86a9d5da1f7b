/*
 * A package-private constructor stores the WhatsappRecentVideosFragment in a final field;
 * SelectSaveFolderClickListener reads that field to reach the fragment's mediaTreeLauncher.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * WhatsappRecentVideosFragment's save folder picker result callback that saves the selection
 * (mediaTreeLauncher) extends this class, so the retry dialog's listener can reach the fragment
 * it belongs to.
 */
abstract class VideosSaveFolderCallback implements ActivityResultCallback<ActivityResult> {
    public final WhatsappRecentVideosFragment fragment;

    VideosSaveFolderCallback(WhatsappRecentVideosFragment fragment) {
        this.fragment = fragment;
    }
}
