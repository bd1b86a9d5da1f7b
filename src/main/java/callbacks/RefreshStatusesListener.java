/*
 * Swipe-to-refresh handler for the Images tab that hands the reload to
 * WhatsappRecentImagesFragment.
 */
package callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappRecentImagesFragment;

/**
 * Pulling the Images tab down checks its folder grant again and reloads the list.
 */
public class RefreshStatusesListener implements SwipeRefreshLayout.OnRefreshListener {

    private final WhatsappRecentImagesFragment fragment;

    public RefreshStatusesListener(WhatsappRecentImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.updatePermissionView();
        // Stops the spinner as soon as the call returns, whether or not the list has finished
        // reloading.
        fragment.swipeRefresh.setRefreshing(false);
    }
}
