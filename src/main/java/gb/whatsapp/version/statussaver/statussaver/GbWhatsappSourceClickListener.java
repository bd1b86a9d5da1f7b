package gb.whatsapp.version.statussaver.statussaver;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import gb.whatsapp.version.statussaver.MyApp;
import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.statussaver.fragments.DirectChatFragment;
import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappRecentImagesFragment;
import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappRecentVideosFragment;
import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappSavedFragment;

import utils.PreferenceStore;

/**
 * Selects source index 2. Unlike the other two source listeners it sets no icon, so appIcon keeps
 * whatever the previous source set.
 */
public class GbWhatsappSourceClickListener implements View.OnClickListener {

    public final WhatsappActivity activity;

    public GbWhatsappSourceClickListener(WhatsappActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WhatsappActivity.updateMenuSelection(activity, view);
        // Written with apply(), so the new value is visible in memory at once, even before it
        // reaches disk.
        PreferenceStore.getInstance(MyApp.instance).prefs.edit().putInt("currentstatussource", 2).apply();
        activity.activeSourceText.setText(R.string.gbwhatsapp);

        // If the current fragment matches none of the four types, nothing is notified and only the
        // drawer step runs.
        Fragment fragment = activity.pagerAdapter.p(activity.viewPager.getCurrentItem());

        if (fragment instanceof DirectChatFragment) {
            activity.viewPager.setCurrentItem(1);
            activity.reloadListener.onSourceChanged();
            activity.premiumListener.onSourceChanged();
        } else if (fragment instanceof WhatsappRecentImagesFragment) {
            activity.reloadListener.onSourceChanged();
            activity.premiumListener.onSourceChanged();
        } else if (fragment instanceof WhatsappRecentVideosFragment) {
            activity.viewPager.setCurrentItem(2);
            activity.premiumListener.onSourceChanged();
            activity.reloadListener.onSourceChanged();
        } else if (fragment instanceof WhatsappSavedFragment) {
            activity.viewPager.setCurrentItem(1);
            activity.reloadListener.onSourceChanged();
            activity.premiumListener.onSourceChanged();
        }
        //handle drawer
        if (activity.drawerLayout.m(GravityCompat.START)) {
            activity.drawerLayout.b(GravityCompat.START);
        }
    }
}
