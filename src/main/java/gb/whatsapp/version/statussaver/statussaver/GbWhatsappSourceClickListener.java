/*
 * Runs when the user taps one entry in WhatsappActivity's status-source menu. It marks the tapped
 * view as selected, saves 2 under "currentstatussource", and sets the matching toolbar label and
 * icon. Then it moves the pager to a status page, tells the image and video source listeners to
 * reload, and closes the start drawer if it is open. Every step goes through public fields of the
 * activity, so those fields must be set before the first click.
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

/**
 * Selects source index 2, with its own label and icon.
 */
public class GbWhatsappSourceClickListener implements View.OnClickListener {

    /**
     * Held for the listener's whole life; every action in onClick uses this activity's views,
     * pager and listeners.
     */
    public final WhatsappActivity activity;

    public GbWhatsappSourceClickListener(WhatsappActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WhatsappActivity.updateSourceSelection(activity, view);
        PreferenceStore.getInstance(MyApp.instance).prefs.edit().putInt("currentstatussource", 2).apply();
        activity.activeSourceText.setText(R.string.gbwhatsapp);
        int iconRes = StatusFolders.getSourceIcon(2);
        // A result of 0 counts as no icon, so the current icon stays and getDrawable is never
        // called with 0.
        if (iconRes != 0) {
            activity.appIcon.setImageDrawable(ContextCompat.getDrawable(activity, iconRes));
        }

        // The fragment on the current page decides the branch. Direct chat and saved move to page
        // 1, recent videos sets page 2, and recent images stays where it is. Any other fragment
        // type gets no page change and no reload.
        Fragment fragment = activity.pagerAdapter.getItem(activity.viewPager.getCurrentItem());

        if (fragment instanceof DirectChatFragment) {
            activity.viewPager.setCurrentItem(1);
            activity.imagesSourceListener.onSourceChanged();
            activity.videosSourceListener.onSourceChanged();
        } else if (fragment instanceof WhatsappRecentImagesFragment) {
            activity.imagesSourceListener.onSourceChanged();
            activity.videosSourceListener.onSourceChanged();
        } else if (fragment instanceof WhatsappRecentVideosFragment) {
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
