/*
 * Keeps one full-screen ad and one dismiss listener in static fields shared by the whole process.
 * loadAd hands FullScreenAd a setter for the ad and a supplier for the listener.
 */
package helpers;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.FullScreenAd;

/**
 * Loads a full-screen ad when the ads SDK has started (MyApp) and keeps it; despite the name it is loaded
 * with the application context at start, as a full-screen ad is.
 */
public class BannerAdHelper {

    /** Told when the shown ad closes. */
    public interface Listener extends FullScreenAd.OnDismiss {
        @Override
        default void dismiss() {
        }
    }

    /**
     * Static, so a later assignment replaces the listener an earlier screen set.
     */
    public static Listener listener;
    /** The loaded ad, or null. */
    public static InterstitialAd interstitialAd;
    private static BannerAdHelper instance;

    public static BannerAdHelper getInstance() {
        if (instance == null) {
            instance = new BannerAdHelper();
        }
        return instance;
    }

    public static void loadAd(Context context) {
        // () -> listener reads the static field each time it is called, so a listener assigned
        // after loading is still seen; ad -> interstitialAd = ad overwrites whatever ad was kept.
        FullScreenAd.load(context, ad -> interstitialAd = ad, () -> listener);
    }
}
