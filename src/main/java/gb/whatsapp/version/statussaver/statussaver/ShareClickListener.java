/*
 * Dispatches a tap on the context-bar share button to the share action of the visible tab. It uses
 * the same lookup as the delete and select-all listeners: the pager's current index, then the
 * fragment held at that index.
 */
package gb.whatsapp.version.statussaver.statussaver;

import android.view.View;

import androidx.fragment.app.Fragment;

import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappRecentImagesFragment;
import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappRecentVideosFragment;
import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappSavedFragment;

public class ShareClickListener implements View.OnClickListener {
    public final WhatsappActivity activity;

    public ShareClickListener(WhatsappActivity whatsappActivity) {
        this.activity = whatsappActivity;
    }

    @Override
    public void onClick(View view) {
        // Only the activity is stored, not the action objects, so each tap uses whatever
        // imagesActions, videosActions or savedActions hold at that moment. Pages of other types
        // are ignored.
        Fragment currentFragment = this.activity.pagerAdapter.getItem(this.activity.viewPager.getCurrentItem());
        if (currentFragment instanceof WhatsappRecentImagesFragment) {
            this.activity.imagesActions.share();
        } else if (currentFragment instanceof WhatsappRecentVideosFragment) {
            this.activity.videosActions.share();
        } else if (currentFragment instanceof WhatsappSavedFragment) {
            this.activity.savedActions.share();
        }
    }
}
