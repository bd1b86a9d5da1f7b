/*
 * Sends a tap on the context-bar select-all button to the selectAll action of the tab now on
 * screen. It finds that tab by asking the activity's pager adapter for the fragment at the pager's
 * current index.
 */
package gb.whatsapp.version.statussaver.statussaver;

import android.view.View;

import androidx.fragment.app.Fragment;

import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappRecentImagesFragment;
import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappRecentVideosFragment;
import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappSavedFragment;

public class SelectAllClickListener implements View.OnClickListener {

    public final WhatsappActivity activity;

    public SelectAllClickListener(WhatsappActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only the images, videos and saved fragments have actions; any other page, such as direct
        // chat at index 0, falls through without effect. The action fields are read at tap time,
        // so they may be assigned after this listener is built.
        Fragment currentFragment = this.activity.pagerAdapter.getItem(this.activity.viewPager.getCurrentItem());
        if (currentFragment instanceof WhatsappRecentImagesFragment) {
            this.activity.imagesActions.selectAll();
        } else if (currentFragment instanceof WhatsappRecentVideosFragment) {
            this.activity.videosActions.selectAll();
        } else if (currentFragment instanceof WhatsappSavedFragment) {
            this.activity.savedActions.selectAll();
        }
    }
}
