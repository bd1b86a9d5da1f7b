/*
 * Runs after LoadRecentVideosRunnable to show the loaded videoModels. It builds a new
 * FileListAdapter over them, sets the fragment as the adapter's permission requester, attaches the
 * adapter to the recycler view, and hides the progress layout.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.view.View;

import adapters.FileListAdapter;

import gb.whatsapp.version.statussaver.MyApp;

import utils.PreferenceStore;

public final class UpdateVideoAdapterRunnable implements Runnable {
    public final WhatsappRecentVideosFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // With an empty list, the no-result text keeps its current visibility; only a
            // non-empty load bumps the apprating counter, for example from 2 to 3.
            if (fragment.videoModels.size() > 0) {
                fragment.noResultText.setVisibility(View.GONE);
                int ratingCount = PreferenceStore.getInstance(MyApp.instance).prefs.getInt("apprating", 0) + 1;
                PreferenceStore.getInstance(MyApp.instance).prefs.edit().putInt("apprating", ratingCount).apply();
            }
            FileListAdapter adapter = new FileListAdapter(fragment.getActivity(), fragment.videoModels);
            fragment.adapter = adapter;
            adapter.permissionRequester = fragment;
            fragment.recyclerView.setAdapter(adapter);
            fragment.progressLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public UpdateVideoAdapterRunnable(WhatsappRecentVideosFragment fragment) {
        this.fragment = fragment;
    }
}
