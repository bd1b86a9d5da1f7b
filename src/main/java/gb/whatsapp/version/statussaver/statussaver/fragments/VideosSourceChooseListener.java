/*
 * Dismisses the dialog, maps the stored status source to its folder path and opens the new-videos
 * fragment's tree picker at that path.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.app.Dialog;
import android.view.View;

import gb.whatsapp.version.statussaver.MyApp;

import utils.PreferenceStore;
import utils.StatusFolders;

public final class VideosSourceChooseListener implements View.OnClickListener {
   public final VideosNewStatusFolderCallback callback;
   public final Dialog dialog;

   public VideosSourceChooseListener(VideosNewStatusFolderCallback callback, Dialog dialog) {
      this.callback = callback;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // Dismissal comes first, so the dialog closes even when the source is unrecognised.
      dialog.dismiss();
      // 0 = WhatsApp, 1 = WhatsApp Business
      int source = PreferenceStore.getInstance(MyApp.instance).prefs.getInt("currentstatussource", 0);
      String path;
      if (source == 0) {
         path = StatusFolders.whatsappStatusPath();
      } else {
         // Values other than 0 and 1, for example 3, stop here with no picker opened.
         if (source != 1) {
            return;
         }
         path = StatusFolders.businessStatusPath();
      }
      WhatsappRecentVideosFragmentNew fragment = callback.fragment;
      fragment.openTreePicker(path);
   }
}
