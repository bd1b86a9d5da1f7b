/*
 * Deletes from whichever recent list is on screen. It looks up the fragment for the pager's
 * current page and calls delete on the image actions or the video actions. On any other page the
 * tap does nothing.
 */
package gb.whatsapp.version.statussaver.statussaver;

import android.view.View;

import androidx.fragment.app.Fragment;

import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappRecentImagesFragment;
import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappRecentVideosFragment;

public class RecentItemsDeleteClickListener implements View.OnClickListener {

    public final WhatsappActivity activity;

    public RecentItemsDeleteClickListener(WhatsappActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Fragment fragment = activity.pagerAdapter.getItem(activity.viewPager.getCurrentItem());

        if (fragment instanceof WhatsappRecentImagesFragment) {
            activity.imagesActions.delete();
        } else if (fragment instanceof WhatsappRecentVideosFragment) {
            activity.videosActions.delete();
        }
    }
}
