/*
 * Click handler on a dialog that closes it and then asks the recent-videos fragment, reached
 * through the callback's fragment field, to open a document-tree picker. The static
 * openDocumentTree receives a fixed external-storage tree URI and the fragment's
 * mediaTreeLauncher, which handles the picked tree.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.app.Dialog;
import android.view.View;

public final class SelectDownloadFolderClickListener implements View.OnClickListener {
    public final VideosSaveFolderGrantCallback callback;
    public final Dialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
        WhatsappRecentVideosFragment whatsappRecentVideosFragment = callback.fragment;
        WhatsappRecentVideosFragment.openDocumentTree(whatsappRecentVideosFragment,
                "content://com.android.externalstorage.documents/tree/primary%3ADownload%2FstatusSaverAM%2FWA_MEDIA",
                whatsappRecentVideosFragment.mediaTreeLauncher);
    }

    public SelectDownloadFolderClickListener(VideosSaveFolderGrantCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }
}
