/*
 * Follows the same pattern as the other helpers but with its own fields: a static slot for the
 * loaded interstitial and one for the dismiss listener, both filled through FullScreenAd.load.
 */
package helpers;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.FullScreenAd;

/**
 * Loads an interstitial when the ads SDK has started (MyApp) and keeps it.
 */
public class InterstitialAdHelper {

    /** Told when the shown ad closes. */
    public interface Listener extends FullScreenAd.OnDismiss {
        @Override
        default void dismiss() {
        }
    }

    /**
     * One listener for the whole process; whichever screen sets it last is the one told.
     */
    public static Listener listener;
    /** The loaded ad, or null. */
    public static InterstitialAd interstitialAd;
    private static InterstitialAdHelper instance;

    public static InterstitialAdHelper getInstance() {
        if (instance == null) {
            instance = new InterstitialAdHelper();
        }
        return instance;
    }

    public static void loadAd(Context context) {
        // Each call starts a new load, and the setter overwrites the kept ad with whatever it is
        // passed.
        FullScreenAd.load(context, ad -> interstitialAd = ad, () -> listener);
    }
}
