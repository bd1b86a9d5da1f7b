/*
 * Scan-completed callback for MediaScannerConnection whose handler throws a NullPointerException,
 * through throw null, on every call.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        throw null;
    }
}
