/*
 * Closes the dialog, maps the stored currentstatussource preference to a status folder path, and
 * asks the recent-videos fragment held by the callback to request access to that folder.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.app.Dialog;
import android.view.View;

import gb.whatsapp.version.statussaver.MyApp;

import utils.PreferenceStore;
import utils.StatusFolders;

public final class SelectStatusSourceClickListener implements View.OnClickListener {
    public final VideosStatusFolderCallback callback;
    public final Dialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Dismissal comes before the source check, so the dialog closes even when the preference
        // holds a value other than 0 or 1 and nothing else happens.
        this.dialog.dismiss();
        String path;
        int source = PreferenceStore.getInstance(MyApp.instance).prefs.getInt("currentstatussource", 0);
        if (source != 0) {
            if (source != 1) {
                return;
            }
            path = StatusFolders.businessStatusPath();
        } else {
            path = StatusFolders.whatsappStatusPath();
        }
        WhatsappRecentVideosFragment whatsappRecentVideosFragment = callback.fragment;
        whatsappRecentVideosFragment.requestFolderAccess(path);
    }

    public SelectStatusSourceClickListener(VideosStatusFolderCallback callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }
}
