/*
 * Counts started activities to detect the app coming to the foreground, and on that first start
 * shows a loaded app-open ad or starts loading one. Three fields carry the state: appOpenAd holds
 * at most one loaded ad, loading blocks a second request while one is out, and showing blocks a
 * second show. When a shown ad is dismissed, the ad is cleared and the next one is loaded, so one
 * is usually ready for the next return.
 */
package gb.whatsapp.version.statussaver.statussaver.utils;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import gb.whatsapp.version.statussaver.R;

import utils.PreferenceStore;

/**
 * Shows an app-open ad when the app comes to the foreground. Registers itself with the application,
 * which keeps no reference to it. No ad loads once purchased, and none shows while the app has set
 * "showappopenad" false (around the system folder picker).
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    private final Application application;
    private AppOpenAd appOpenAd;
    private boolean loading;
    private boolean showing;
    private int startedActivities;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        // If the first activity start comes before this load finishes, that start shows nothing,
        // because loadAd returns while loading is set.
        loadAd();
    }

    private SharedPreferences prefs() {
        return PreferenceStore.getInstance(application).prefs;
    }

    private void loadAd() {
        // Skips when a request is out, an ad is waiting, or the purchase flag is set; the flag is
        // read on every call, so a purchase stops later loads without unregistering anything.
        if (loading || appOpenAd != null || prefs().getBoolean("ispurchased", false)) {
            return;
        }
        loading = true;
        AppOpenAd.load(application, application.getString(R.string.admob_app_open_id), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        loading = false;
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // A failure only clears the flag; the next foreground start tries again
                        // through showAdIfAvailable.
                        loading = false;
                    }
                });
    }

    private void showAdIfAvailable(Activity activity) {
        // showappopenad defaults to true, so it only blocks once something has written false.
        if (showing || prefs().getBoolean("ispurchased", false) || !prefs().getBoolean("showappopenad", true)) {
            return;
        }
        // With no ad yet, a request is made for a later start rather than waiting for it now.
        if (appOpenAd == null) {
            loadAd();
            return;
        }
        showing = true;
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The used ad must be dropped before loading, because loadAd returns while
                // appOpenAd is non-null.
                appOpenAd = null;
                showing = false;
                loadAd();
            }
        });
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment means the test sees the count before this start, so only a change from 0
        // to 1 shows an ad; when moving between activities the next one starts before the previous
        // one stops, so the count stays above zero.
        if (startedActivities++ == 0) {
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pairs with onActivityStarted: when every activity is stopped the count is back to 0, and
        // the next start counts as a return.
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
