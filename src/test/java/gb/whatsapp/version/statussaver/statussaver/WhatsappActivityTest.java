/*
 * Robolectric tests of WhatsappActivity opened as the home cards open it. They reach into its
 * package-visible fields to check pages, drawer intents, the tab strip, the update flow, billing
 * and the context bar. open builds the activity through resume and idles the main looper so that
 * work posted during setup has run. The preferences and the static purchase list of BillingClient
 * outlive a test, so ownNothing clears both after each one, and a test that needs purchases or
 * settings adds them before open. findText walks the view tree to locate views that are checked by
 * label rather than id.
 */
package gb.whatsapp.version.statussaver.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.statussaver.fragments.BillingDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import indicator.TabNavigator;
import utils.PreferenceStore;

/** The status saver screen as the home cards open it: its page, drawer items, tab strip, updates and premium. */
@RunWith(RobolectricTestRunner.class)
public class WhatsappActivityTest {

    /**
     * Runs create, start and resume, then idles the main looper so that anything posted during
     * setup has run before assertions.
     */
    static WhatsappActivity open(Intent intent) {
        WhatsappActivity activity = Robolectric.buildActivity(WhatsappActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static WhatsappActivity open() {
        return open(new Intent(RuntimeEnvironment.getApplication(), WhatsappActivity.class));
    }

    /**
     * This is the same store the activity reads and writes, so tests can seed it before open and
     * check it afterwards.
     */
    static SharedPreferences prefs() {
        return PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).prefs;
    }

    /** The store's purchases and the settings outlive a test. */
    @After
    public void ownNothing() {
        BillingClient.purchases.clear();
        prefs().edit().clear().commit();
    }

    @Test
    public void statusCardOpensImagesAndDirectChatCardOpensChat() {
        // Without extras the activity lands on page 1; DIRECTCHAT set to "YES" puts it on page 0.
        assertEquals(1, open().viewPager.getCurrentItem());
        Intent chat = new Intent(RuntimeEnvironment.getApplication(), WhatsappActivity.class).putExtra("DIRECTCHAT", "YES");
        assertEquals(0, open(chat).viewPager.getCurrentItem());
    }

    @Test
    public void tappingATabTitleShowsItsPageAndMarksTheTitle() {
        WhatsappActivity activity = open();
        ViewGroup titles = ((TabNavigator) activity.magicIndicator.navigator).titleContainer;
        // Title children follow the page order, so child 3 is the SAVED page.
        assertEquals("SAVED", ((TextView) titles.getChildAt(3)).getText().toString());

        titles.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, activity.viewPager.getCurrentItem());
        int white = activity.getResources().getColor(R.color.white);
        assertEquals(white, ((TextView) titles.getChildAt(3)).getCurrentTextColor());
        // Only the selected title is white; the title of page 1, selected at open, no longer is.
        assertFalse(white == ((TextView) titles.getChildAt(1)).getCurrentTextColor());
    }

    @Test
    public void drawerRateAndShareAppStartTheirIntents() {
        WhatsappActivity activity = open();
        activity.findViewById(R.id.ll_menu_rate_me).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rating opens the store listing by package name. Sharing wraps a send intent in a
        // chooser, so the inner intent is read from EXTRA_INTENT.
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());

        activity.findViewById(R.id.ll_menu_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));
    }

    @Test
    public void updateAndReviewRunAgainstPlayWithoutCrashing() {
        // Stored before open so the activity reads it while it is built. The test asserts only
        // that open and finish complete and that the update manager comes from the Play Core
        // package.
        prefs().edit().putInt("apprating", 3).commit();
        WhatsappActivity activity = open();
        assertTrue(activity.appUpdateManager.getClass().getName().startsWith("com.google.android.play.core"));
        activity.finish();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadedUpdateOffersRestartWhichInstallsIt() {
        WhatsappActivity activity = open();
        // Replaces the activity's manager after open; setUpdateAvailable(2) offers an update with
        // version code 2.
        FakeAppUpdateManager updates = new FakeAppUpdateManager(activity);
        updates.setUpdateAvailable(2);
        activity.appUpdateManager = updates;
        // Registering the activity's listener lets install state changes from FakeAppUpdateManager
        // reach it, and UpdateInfoListener receives the info as the activity's own request would.
        updates.registerListener(activity.updateListener);
        updates.getAppUpdateInfo().addOnSuccessListener(new UpdateInfoListener(activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(updates.isConfirmationDialogVisible());

        // Steps through accept, download start and download complete. The listener reacts to the
        // finished download by showing a view labelled RESTART, which is found by its text.
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        updates.downloadCompletes();
        shadowOf(Looper.getMainLooper()).idle();
        View restart = findText(activity.getWindow().getDecorView(), "RESTART");
        assertNotNull(restart);
        assertEquals(View.GONE, activity.bannerLayout.getVisibility());

        restart.performClick();
        // FakeAppUpdateManager shows its install splash only after completeUpdate is called, so
        // this proves the restart action triggered it.
        assertTrue(updates.isInstallSplashScreenVisible());
    }

    @Test
    public void premiumOpensSubscriptionDialogAndUnpaidKeepsAds() {
        WhatsappActivity activity = open();
        activity.findViewById(R.id.ll_premium).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BillingDialogFragment dialog = (BillingDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("billing");
        assertTrue(dialog.isAdded());

        dialog.getView().findViewById(R.id.ll_upgrade).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With a default of true, this passes only if false was actually stored.
        assertFalse(prefs().getBoolean("ispurchased", true));
        // Clicking upgrade with no purchase in the store leaves ads shown.
        assertFalse(activity.adsHidden);

        dialog.getView().findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("billing"));
    }

    @Test
    public void onlyAPurchasedPremiumHidesTheAds() {
        // A pending purchase must not count as premium.
        BillingClient.purchases.add(new Purchase("premium", Purchase.PurchaseState.PENDING));
        WhatsappActivity activity = open();
        assertFalse(activity.adsHidden);
        assertFalse(prefs().getBoolean("ispurchased", true));

        // Added alongside the pending one, so the second open sees both and must still hide ads.
        BillingClient.purchases.add(new Purchase("premium", Purchase.PurchaseState.PURCHASED));
        activity = open();
        assertTrue(activity.adsHidden);
        assertEquals(View.GONE, activity.bannerLayout.getVisibility());
        // With a default of false, this passes only if true was written.
        assertTrue(prefs().getBoolean("ispurchased", false));
    }

    @Test
    public void backClosesTheBarAndLeavesTheSelectionOfTheTabThatOpenedIt() {
        WhatsappActivity activity = open();
        // Records which tab's selection callback ran: index 0 for images, index 1 for videos.
        boolean[] cleared = new boolean[2];
        activity.imagesSelection = on -> cleared[0] = true;
        activity.videosSelection = on -> cleared[1] = true;
        Fragment videos = activity.fragments.get(2);
        activity.viewPager.setCurrentItem(2);
        // Opens the context bar on behalf of the videos page, as a selection there would.
        activity.updateContextBar(true, "1 selected", videos);

        // Back must close the bar, restore the tabs and paging, and clear only the selection of
        // the fragment passed above.
        activity.onBackPressed();

        assertEquals(View.GONE, activity.contextBar.getVisibility());
        assertEquals(View.VISIBLE, activity.tabBar.getVisibility());
        assertFalse(activity.viewPager.pagingDisabled);
        assertTrue(cleared[1]);
        assertFalse(cleared[0]);
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * given string, or null. contentEquals compares characters, so styled text still matches.
     */
    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
