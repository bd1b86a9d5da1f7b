/*
 * Click handler that reads currentstatussource from PreferenceStore, turns it into a status folder
 * path through StatusFolders and passes that path to the fragment's openTreePicker.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.content.Intent;
import android.view.View;

import gb.whatsapp.version.statussaver.MyApp;

import utils.PreferenceStore;
import utils.StatusFolders;

/**
 * Opens the tree picker for the stored status source. Any exception sends the user to the
 * all-files access settings instead.
 */
public final class VideosNewOpenStatusSourceClickListener implements View.OnClickListener {
    public final WhatsappRecentVideosFragmentNew fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WhatsappRecentVideosFragmentNew whatsappRecentVideosFragmentNew = this.fragment;
        try {
            int source = PreferenceStore.getInstance(MyApp.instance).prefs.getInt("currentstatussource", 0);
            // 0 selects the regular path and 1 the business one. Other values give null, so
            // nothing opens.
            String path = source != 0 ? source != 1 ? null : StatusFolders.businessStatusPath() : StatusFolders.whatsappStatusPath();
            if (path != null) {
                whatsappRecentVideosFragmentNew.openTreePicker(path);
            }
        } catch (Exception unused) {
            Intent intent = new Intent();
            intent.setAction("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
            // Request code 1234 lets the fragment recognise, in onActivityResult, the return from
            // the settings screen.
            whatsappRecentVideosFragmentNew.startActivityForResult(intent, 1234);
        }
    }

    public VideosNewOpenStatusSourceClickListener(WhatsappRecentVideosFragmentNew whatsappRecentVideosFragmentNew) {
        this.fragment = whatsappRecentVideosFragmentNew;
    }
}
