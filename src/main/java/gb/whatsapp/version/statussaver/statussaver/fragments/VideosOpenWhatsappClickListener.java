/*
 * On click, chooses the status folder for the stored source, checks that the matching app package
 * is installed and asks the videos fragment for access to that folder. A missing app gives a toast
 * naming it, and any exception opens the all-files-access settings screen instead.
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

public final class VideosOpenWhatsappClickListener implements View.OnClickListener {
   public final WhatsappRecentVideosFragment fragment;

   public VideosOpenWhatsappClickListener(WhatsappRecentVideosFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      try {
         // 0 = WhatsApp, 1 = WhatsApp Business
         int source = PreferenceStore.getInstance(MyApp.instance).prefs.getInt("currentstatussource", 0);
         String path;
         String message;
         if (source == 0) {
            path = StatusFolders.whatsappStatusPath();
            // The check uses the chosen app's own package name, so a Business source is not
            // approved just because plain WhatsApp is installed.
            if (AppPackageHelper.isInstalled(fragment.getActivity(), "com.whatsapp")) {
               fragment.requestFolderAccess(path);
               return;
            }
            message = fragment.getString(R.string.whatsapp_not_installed, "WhatsApp");
         } else {
            // An unknown source value returns without a toast.
            if (source != 1) {
               return;
            }
            path = StatusFolders.businessStatusPath();
            if (AppPackageHelper.isInstalled(fragment.getActivity(), "com.whatsapp.w4b")) {
               fragment.requestFolderAccess(path);
               return;
            }
            message = fragment.getString(R.string.whatsapp_not_installed, "WhatsApp Business");
         }
         Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
      } catch (Exception e) {
         // fall back to the all-files-access settings screen
         Intent intent = new Intent();
         intent.setAction("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
         // Request code 1234 is passed so the result reaches the fragment's onActivityResult.
         fragment.startActivityForResult(intent, 1234);
      }
   }
}
