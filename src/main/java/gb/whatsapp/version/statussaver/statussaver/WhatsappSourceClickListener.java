/*
 * Selects source 0 with the whatsapp label and brings the main screen into line with it. It marks
 * the tapped view as selected, saves 0 under "currentstatussource", and sets the toolbar label and
 * icon. It then picks a pager page from the fragment now shown and asks both image and video
 * source listeners to reload. Last, it closes the start drawer if it is open.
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

public class WhatsappSourceClickListener implements View.OnClickListener {

    public final WhatsappActivity activity;
    public WhatsappSourceClickListener(WhatsappActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WhatsappActivity.updateSourceSelection(activity,view);
        // Saves 0 with apply; reads through these SharedPreferences see 0 at once, even before the
        // disk write ends.
        PreferenceStore.getInstance(MyApp.instance).prefs.edit().putInt("currentstatussource", 0).apply();
        activity.activeSourceText.setText(R.string.whatsapp);
        int iconRes = StatusFolders.getSourceIcon(0);

        // An icon id of 0 means none: the toolbar keeps its previous image.
        if (iconRes != 0){
            activity.appIcon.setImageDrawable(ContextCompat.getDrawable(activity, iconRes));
        }

        Fragment fragment = activity.pagerAdapter.getItem(activity.viewPager.getCurrentItem());
        // Example: tapping while DirectChatFragment is shown moves to page 1 and reloads images,
        // then videos. On WhatsappRecentVideosFragment it sets page 2 and reloads videos first. If
        // no branch matches, nothing reloads.
        if (fragment instanceof DirectChatFragment) {
            activity.viewPager.setCurrentItem(1);
            activity.imagesSourceListener.onSourceChanged();
            activity.videosSourceListener.onSourceChanged();
        }
        else if (fragment instanceof WhatsappRecentImagesFragment){
            activity.imagesSourceListener.onSourceChanged();
            activity.videosSourceListener.onSourceChanged();
        }
        else if (fragment instanceof WhatsappRecentVideosFragment){
            activity.viewPager.setCurrentItem(2);
            activity.videosSourceListener.onSourceChanged();
            activity.imagesSourceListener.onSourceChanged();
        }
        else if (fragment instanceof WhatsappSavedFragment){
            activity.viewPager.setCurrentItem(1);
            activity.imagesSourceListener.onSourceChanged();
            activity.videosSourceListener.onSourceChanged();
        }

        //handle drawer
        if (activity.drawerLayout.isDrawerOpen(GravityCompat.START)){
            activity.drawerLayout.closeDrawer(GravityCompat.START);
        }
    }
}
