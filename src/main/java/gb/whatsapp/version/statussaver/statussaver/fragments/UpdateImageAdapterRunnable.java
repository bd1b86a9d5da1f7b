/*
 * Rebuilds WhatsappRecentImagesFragment's list. It puts a FileListAdapter over the fragment's
 * images, makes the fragment that adapter's permission requester, sets the adapter on the recycler
 * view and hides the progress layout. A non-empty list also hides the no-result text and raises
 * the stored apprating counter by one.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import adapters.FileListAdapter;

import gb.whatsapp.version.statussaver.MyApp;

import java.util.ArrayList;

import utils.PreferenceStore;

/**
 * Attaches a new adapter over the image list and hides the loading view. Any exception leaves the
 * loading view visible.
 */
public final class UpdateImageAdapterRunnable implements Runnable {
   public final WhatsappRecentImagesFragment fragment;

   public UpdateImageAdapterRunnable(WhatsappRecentImagesFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      WhatsappRecentImagesFragment fragment = this.fragment;
      try {
         if (fragment.images.size() > 0) {
            // 8 is View.GONE.
            fragment.noResultText.setVisibility(8);
            // Counts non-empty loads, so a stored value of 3 becomes 4.
            int ratingCount = PreferenceStore.getInstance(MyApp.instance).prefs.getInt("apprating", 0) + 1;
            PreferenceStore.getInstance(MyApp.instance).prefs.edit().putInt("apprating", ratingCount).apply();
         } else {
            // An empty list is replaced by a new one, so the adapter gets a list of its own, and
            // noResultText keeps whatever visibility it already had.
            fragment.images = new ArrayList<>();
         }
         FileListAdapter adapter = new FileListAdapter(fragment.getActivity(), fragment.images);
         fragment.adapter = adapter;
         // Set before the adapter is attached, so rows bound during setAdapter already see the
         // requester.
         adapter.permissionRequester = fragment;
         fragment.recyclerView.setAdapter(adapter);
         fragment.progressLayout.setVisibility(8);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
