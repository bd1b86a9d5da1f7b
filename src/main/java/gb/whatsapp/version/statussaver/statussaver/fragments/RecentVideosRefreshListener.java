/*
 * On a swipe-to-refresh gesture, asks the recent videos fragment to recheck its permission state
 * and then stops the refresh spinner.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Objects;

public final class RecentVideosRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WhatsappRecentVideosFragment fragment;

    @Override
    public final void onRefresh() {
        Objects.requireNonNull(fragment);

        fragment.updatePermissionState();

        // This runs right after the recheck returns; without it the spinner keeps spinning.
        fragment.swipeRefresh.setRefreshing(false);
    }

    public RecentVideosRefreshListener(WhatsappRecentVideosFragment fragment){
        this.fragment = fragment;
    }
}
