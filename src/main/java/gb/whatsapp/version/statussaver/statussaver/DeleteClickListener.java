/*
 * Routes a tap on the activity's context-bar delete button to the delete action of the tab on
 * screen. It finds that tab by asking the pager adapter for the fragment at the pager's current
 * index.
 */
package gb.whatsapp.version.statussaver.statussaver;

import android.view.View;

import androidx.fragment.app.Fragment;

import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappRecentImagesFragment;
import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappRecentVideosFragment;
import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappSavedFragment;

public class DeleteClickListener implements View.OnClickListener {

    public final WhatsappActivity activity;

    public DeleteClickListener(WhatsappActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // getItem returns the fragment instance from the activity's list, so instanceof picks
        // images, videos or saved. On the direct chat tab no branch matches and the tap does
        // nothing. The matching action field must already hold an object, or the call throws
        // NullPointerException.
        Fragment currentFragment = this.activity.pagerAdapter.getItem(this.activity.viewPager.getCurrentItem());
        if (currentFragment instanceof WhatsappRecentImagesFragment) {
            this.activity.imagesActions.delete();
        } else if (currentFragment instanceof WhatsappRecentVideosFragment) {
            this.activity.videosActions.delete();
        } else if (currentFragment instanceof WhatsappSavedFragment) {
            this.activity.savedActions.delete();
        }
    }
}
