package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.media.MediaScannerConnection;
import android.net.Uri;

class WhatsappRecentImagesFragment$12 implements MediaScannerConnection.OnScanCompletedListener {
    WhatsappRecentImagesFragment$12() {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Any scan completion delivered here throws a NullPointerException.
        throw null;
    }
}
