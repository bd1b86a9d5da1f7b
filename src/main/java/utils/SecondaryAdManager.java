/*
 * Holds one interstitial in static state: the first getInstance() starts a load with the
 * application context, and FullScreenAd.load hands the loaded ad back into interstitialAd.
 */
package utils;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.FullScreenAd;

import gb.whatsapp.version.statussaver.MyApp;

/**
 * The second of the three interstitials the media slider shows on closing, when the primary has none. The first getInstance() starts loading; the loaded ad is kept in interstitialAd until shown.
 */
public class SecondaryAdManager {

    /** Told when the shown ad closes. */
    public interface DismissListener extends FullScreenAd.OnDismiss {
    }

    /** The loaded ad, or null. */
    public static InterstitialAd interstitialAd;
    public static DismissListener dismissListener;
    private static SecondaryAdManager instance;

    public static SecondaryAdManager getInstance() {
        if (instance == null) {
            instance = new SecondaryAdManager();
            // Only the first call loads; later calls return the same instance, and a fresh ad
            // needs an explicit loadAd.
            loadAd(MyApp.instance);
        }
        return instance;
    }

    public static void loadAd(Context context) {
        // The supplier reads dismissListener when the ad closes, not now, so a listener set after
        // loading still hears the dismissal.
        FullScreenAd.load(context, ad -> interstitialAd = ad, () -> dismissListener);
    }
}
