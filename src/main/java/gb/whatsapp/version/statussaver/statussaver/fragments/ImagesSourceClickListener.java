/*
 * Closes the dialog, then picks the status folder for the saved source preference and hands it to
 * the images fragment's folder picker.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.app.Dialog;
import android.view.View;

import gb.whatsapp.version.statussaver.MyApp;

import utils.PreferenceStore;
import utils.StatusFolders;

public final class ImagesSourceClickListener implements View.OnClickListener {
   public final ImagesStatusFolderCallback callback;
   public final Dialog dialog;

   public ImagesSourceClickListener(ImagesStatusFolderCallback callback, Dialog dialog) {
      this.callback = callback;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // The dialog is dismissed first, so it closes even when the source is unknown and nothing
      // else happens.
      dialog.dismiss();
      // 0 = WhatsApp, 1 = WhatsApp Business
      int source = PreferenceStore.getInstance(MyApp.instance).prefs.getInt("currentstatussource", 0);
      String path;
      if (source == 0) {
         path = StatusFolders.whatsappStatusPath();
      } else {
         // Any stored value other than 0 or 1, such as 2, returns here without opening a picker.
         if (source != 1) {
            return;
         }
         path = StatusFolders.businessStatusPath();
      }
      // The fragment is reached through the callback that created this listener.
      WhatsappRecentImagesFragment fragment = callback.fragment;
      fragment.openFolderPicker(path);
   }
}
