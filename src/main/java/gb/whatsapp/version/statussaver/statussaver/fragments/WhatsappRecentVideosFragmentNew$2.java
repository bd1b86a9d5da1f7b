package gb.whatsapp.version.statussaver.statussaver.fragments;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * In WhatsappRecentVideosFragmentNew, the status folder picker's result callback
 * (RecentVideosActivityResultCallback), under its anonymous class name: that callback extends this
 * class, and fragment (this$0 where the code was written out, a name javac keeps for itself) is
 * the fragment it belongs to.
 */
abstract class WhatsappRecentVideosFragmentNew$2 implements ActivityResultCallback<ActivityResult> {
    public final WhatsappRecentVideosFragmentNew fragment;

    WhatsappRecentVideosFragmentNew$2(WhatsappRecentVideosFragmentNew fragment) {
        this.fragment = fragment;
    }
}
