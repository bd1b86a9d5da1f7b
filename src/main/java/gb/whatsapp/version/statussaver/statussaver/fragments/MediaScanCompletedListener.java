/*
 * Media-scan callback that asks the fragment's shared reload listener to reload, ignoring the
 * scanned path and URI.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        // reloadListener is static, so it must be assigned before any scan completes.
        WhatsappRecentVideosFragment.reloadListener.reload();
    }
}
