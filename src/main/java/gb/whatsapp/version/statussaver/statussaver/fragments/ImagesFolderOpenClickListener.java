package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog, then asks for access to a fixed folder tree. The result goes to
 * manageStorageLauncher's callback.
 */
public final class ImagesFolderOpenClickListener implements View.OnClickListener {
   public final ImagesSaveFolderCallback callback;
   public final Dialog dialog;

   public ImagesFolderOpenClickListener(ImagesSaveFolderCallback callback, Dialog dialog) {
      this.callback = callback;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      dialog.dismiss();
      WhatsappRecentImagesFragment fragment = callback.fragment;
      WhatsappRecentImagesFragment.openTreePicker(fragment,
            "content://com.android.externalstorage.documents/tree/primary%3ADownload%2FstatusSaverAM%2FWA_MEDIA",
            fragment.manageStorageLauncher);
   }
}
