/*
 * Click handler that opens a folder picker on the status folder of the app chosen by the stored
 * currentstatussource preference: 0 selects WhatsApp, 1 WhatsApp Business, and any other value
 * does nothing. Before picking, it checks that the matching package is installed and shows a toast
 * if not. Any exception in this flow sends the user to the all-files-access settings screen
 * instead.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import gb.whatsapp.version.statussaver.MyApp;
import gb.whatsapp.version.statussaver.R;

import utils.AppPackageHelper;
import utils.PreferenceStore;
import utils.StatusFolders;

public final class OpenStatusSourceClickListener implements View.OnClickListener {
    public final WhatsappRecentImagesFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String path;
        String message;
        try {
            // Defaults to 0 when the preference was never written, so WhatsApp is the initial
            // source.
            int source = PreferenceStore.getInstance(MyApp.instance).prefs.getInt("currentstatussource", 0);
            if (source == 0) {
                path = StatusFolders.whatsappStatusPath();
                if (!AppPackageHelper.isInstalled(fragment.getActivity(), "com.whatsapp")) {
                    message = fragment.getString(R.string.whatsapp_not_installed, "WhatsApp");
                    Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (source == 1) {
                path = StatusFolders.businessStatusPath();
                if (!AppPackageHelper.isInstalled(fragment.getActivity(), "com.whatsapp.w4b")) {
                    message = fragment.getString(R.string.whatsapp_not_installed, "WhatsApp Business");
                    Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                return;
            }
            fragment.openFolderPicker(path);
        } catch (Exception unused) {
            Intent intent = new Intent();
            intent.setAction("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
            fragment.startActivityForResult(intent, 1234);
        }
    }

    public OpenStatusSourceClickListener(WhatsappRecentImagesFragment whatsappRecentImagesFragment) {
        this.fragment = whatsappRecentImagesFragment;
    }
}
