/*
 * Swipe-to-refresh handler for the Saved tab that reloads through
 * WhatsappSavedFragment.loadSavedFiles.
 */
package callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappSavedFragment;

/**
 * Pulling the Saved tab down lists the save folder again.
 */
public class SavedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final WhatsappSavedFragment fragment;

    public SavedRefreshListener(WhatsappSavedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadSavedFiles();
        // Hides the spinner as soon as loadSavedFiles returns.
        fragment.swipeRefresh.setRefreshing(false);
    }
}
