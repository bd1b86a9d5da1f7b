/*
 * Unlike its siblings, getInstance never loads. loadAd stores the result on the singleton,
 * wrapping the loaded interstitial in a new FullScreenAd, or null when loading gave none.
 */
package utils;

import android.content.Context;

import ads.FullScreenAd;

/**
 * The interstitial the saved-media slider shows on closing; its caller loads one when none is
 * kept in loadedAd.
 */
public class InterstitialAdManager {

    /** Told when the shown ad closes. */
    public interface OnAdDismissListener extends FullScreenAd.OnDismiss {
    }

    public static OnAdDismissListener dismissListener;
    private static InterstitialAdManager instance;

    /** The loaded ad, or null. */
    public FullScreenAd loadedAd;

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public static void loadAd(Context context) {
        // Each callback replaces loadedAd; a null ad clears any ad loaded earlier.
        FullScreenAd.load(context, ad -> getInstance().loadedAd = ad == null ? null : new FullScreenAd(ad), () -> dismissListener);
    }
}
