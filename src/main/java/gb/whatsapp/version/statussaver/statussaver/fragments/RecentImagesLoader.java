package gb.whatsapp.version.statussaver.statussaver.fragments;

import adapters.StatusAdapter;

import gb.whatsapp.version.statussaver.MyApp;

import java.util.ArrayList;

import utils.PreferenceStore;

/**
 * Attaches a new adapter over the image list and hides the loading view. Any exception leaves the
 * loading view visible.
 */
public final class RecentImagesLoader implements Runnable {
   public final WhatsappRecentImagesFragment fragment;

   public RecentImagesLoader(WhatsappRecentImagesFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      WhatsappRecentImagesFragment fragment = this.fragment;
      try {
         if (fragment.imageList.size() > 0) {
            // 8 is View.GONE.
            fragment.noStatusView.setVisibility(8);
            // Counts non-empty loads, so a stored value of 3 becomes 4.
            int ratingCount = PreferenceStore.getInstance(MyApp.instance).prefs.getInt("apprating", 0) + 1;
            PreferenceStore.getInstance(MyApp.instance).prefs.edit().putInt("apprating", ratingCount).apply();
         } else {
            fragment.imageList = new ArrayList<>();
         }
         StatusAdapter adapter = new StatusAdapter(fragment.getActivity(), fragment.imageList);
         fragment.imagesAdapter = adapter;
         adapter.clickListener = fragment;
         fragment.recyclerView.setAdapter(adapter);
         fragment.loadingView.setVisibility(8);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
