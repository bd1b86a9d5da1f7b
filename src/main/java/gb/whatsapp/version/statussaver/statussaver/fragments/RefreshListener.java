/*
 * Swipe-to-refresh handler: it runs the fragment's permission check again, then clears the refresh
 * spinner.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pulling WhatsappRecentVideosFragmentNew's list down (its action 2) checks its folder grant again
 * and reloads.
 */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final WhatsappRecentVideosFragmentNew fragment;

    public RefreshListener(WhatsappRecentVideosFragmentNew fragment, int action) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshPermissionState();
        // The spinner is turned off as soon as refreshPermissionState returns, so it does not wait
        // on any work that call hands off.
        fragment.swipeRefresh.setRefreshing(false);
    }
}
