/*
 * Dialog button handler for WhatsappRecentVideosFragment. After closing the dialog, it reaches the
 * fragment through the callback it was built with and has openDocumentTree open the folder picker
 * at a fixed tree address. The picker's result goes to mediaTreeLauncher.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.app.Dialog;
import android.view.View;

/**
 * Same flow as SelectDownloadFolderClickListener. The dialog closes before the picker opens at the
 * fixed Download subfolder.
 */
public final class SelectSaveFolderClickListener implements View.OnClickListener {
    public final VideosSaveFolderCallback callback;
    public final Dialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The dialog is dismissed first so it is already gone when the picker screen covers the
        // fragment.
        this.dialog.dismiss();
        WhatsappRecentVideosFragment whatsappRecentVideosFragment = callback.fragment;
        WhatsappRecentVideosFragment.openDocumentTree(whatsappRecentVideosFragment,
                "content://com.android.externalstorage.documents/tree/primary%3ADownload%2FstatusSaverAM%2FWA_MEDIA",
                whatsappRecentVideosFragment.mediaTreeLauncher);
    }

    public SelectSaveFolderClickListener(VideosSaveFolderCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }
}
