/*
 * Switches the status source to the one saved as 1 under "currentstatussource". It marks the
 * tapped menu view as selected, saves the choice, and sets the toolbar text and icon to match. The
 * pager then moves to the images or videos page, both source listeners reload, and the start
 * drawer closes if it is open. The three source listeners in this package share these steps and
 * branches; they differ only in the saved index, the label and the icon.
 */
package gb.whatsapp.version.statussaver.statussaver;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import gb.whatsapp.version.statussaver.MyApp;
import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.statussaver.fragments.DirectChatFragment;
import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappRecentImagesFragment;
import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappRecentVideosFragment;
import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappSavedFragment;

import utils.PreferenceStore;
import utils.StatusFolders;

public class WhatsappBusinessSourceClickListener implements View.OnClickListener {

    public final WhatsappActivity activity;

    public WhatsappBusinessSourceClickListener(WhatsappActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WhatsappActivity.updateSourceSelection(activity, view);
        // apply writes in the background, but reads through these same SharedPreferences return 1
        // as soon as the call returns, before the reloads below run.
        PreferenceStore.getInstance(MyApp.instance).prefs.edit().putInt("currentstatussource", 1).apply();
        activity.activeSourceText.setText(R.string.whatsapp_business);

        // A result of 0 counts as no icon, so the old icon stays and getDrawable never gets 0.
        int iconRes = StatusFolders.getSourceIcon(1);
        if (iconRes != 0) {
            activity.appIcon.setImageDrawable(ContextCompat.getDrawable(activity, iconRes));
        }

        // getItem returns the fragment for the current pager position. If it is none of the four
        // checked types, nothing is moved or reloaded.
        Fragment fragment = activity.pagerAdapter.getItem(activity.viewPager.getCurrentItem());
        if (fragment instanceof DirectChatFragment) {
            activity.viewPager.setCurrentItem(1);
            activity.imagesSourceListener.onSourceChanged();
            activity.videosSourceListener.onSourceChanged();
        } else if (fragment instanceof WhatsappRecentImagesFragment) {
            activity.imagesSourceListener.onSourceChanged();
            activity.videosSourceListener.onSourceChanged();
        } else if (fragment instanceof WhatsappRecentVideosFragment) {
            // In this branch the videos listener is notified before the images listener, the
            // reverse of the other branches.
            activity.viewPager.setCurrentItem(2);
            activity.videosSourceListener.onSourceChanged();
            activity.imagesSourceListener.onSourceChanged();
        } else if (fragment instanceof WhatsappSavedFragment) {
            activity.viewPager.setCurrentItem(1);
            activity.imagesSourceListener.onSourceChanged();
            activity.videosSourceListener.onSourceChanged();
        }

        //handle drawer
        if (activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            activity.drawerLayout.closeDrawer(GravityCompat.START);
        }
    }
}
