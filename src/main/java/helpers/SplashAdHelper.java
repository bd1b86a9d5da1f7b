/*
 * Holds the splash ad and its dismiss listener in static fields of its own, separate from the
 * other helpers' fields, so this ad is kept apart from theirs.
 */
package helpers;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.FullScreenAd;

/**
 * Loads the splash interstitial when the ads SDK has started (MyApp) and keeps it for the home screen's
 * splash, which shows it when its count-down ends.
 */
public class SplashAdHelper {

    /** Told when the shown ad closes. */
    public interface Listener extends FullScreenAd.OnDismiss {
        @Override
        default void dismiss() {
        }
    }

    public static Listener listener;
    /** The loaded ad, or null. */
    public static InterstitialAd interstitialAd;
    private static SplashAdHelper instance;

    public static SplashAdHelper getInstance() {
        if (instance == null) {
            instance = new SplashAdHelper();
        }
        return instance;
    }

    public static void loadAd(Context context) {
        // The supplier lambda reads listener on every call, so the splash screen may set it after
        // the load has started.
        FullScreenAd.load(context, ad -> interstitialAd = ad, () -> listener);
    }
}
