package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * This receives the scanned file's path and its content URI when a media scan finishes.
 */
class WhatsappRecentVideosFragmentNew$10 implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public void onScanCompleted(String path, Uri uri) {
        throw null;
    }
}
