/*
 * Handles the close button of WhatsappActivity's selection bar. It hides the context bar, shows
 * the tab bar and menu again and turns paging back on. It then finds the fragment on the current
 * page and switches off selection mode for that list only. Each of the three fragment types has
 * its own selection object and context flag on the activity: images, videos and saved.
 */
package gb.whatsapp.version.statussaver.statussaver;

import android.view.View;

import androidx.fragment.app.Fragment;

import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappRecentImagesFragment;
import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappRecentVideosFragment;
import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappSavedFragment;

/**
 * Leaves selection mode by restoring the normal bars and swiping.
 */
public class CloseContextBarClickListener implements View.OnClickListener {

    public final WhatsappActivity activity;
    public CloseContextBarClickListener(WhatsappActivity activity){
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // The bars are swapped before the fragment check, so the normal bars come back even when
        // the current page matches none of the three types.
        activity.contextBar.setVisibility(View.GONE);
        activity.tabBar.setVisibility(View.VISIBLE);
        activity.menuLayout.setVisibility(View.VISIBLE);
        // Paging is turned back on before the redraw so the pager accepts swipes again.
        activity.viewPager.pagingDisabled = false;
        activity.viewPager.invalidate();

        // Only the fragment on the current page has its selection cleared. The flags for the other
        // two lists keep their values.
        Fragment fragment = activity.pagerAdapter.getItem(activity.viewPager.getCurrentItem());

        if (fragment instanceof WhatsappRecentImagesFragment){
            activity.imagesSelection.setSelectionMode(false);
            activity.imagesContextActive = false;
        }
        else if (fragment instanceof WhatsappRecentVideosFragment){
            activity.videosSelection.setSelectionMode(false);
            activity.videosContextActive = false;
        }
        else if (fragment instanceof WhatsappSavedFragment){
            activity.savedSelection.setSelectionMode(false);
            activity.savedContextActive = false;
        }
    }
}
