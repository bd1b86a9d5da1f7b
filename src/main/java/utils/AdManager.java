/*
 * Lazy singleton whose only instance state is whether it exists. The first getInstance call
 * triggers a load with the application context, and later loads come from handleDismiss. All
 * fields are static, so every caller shares one ad and one listener.
 */
package utils;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.FullScreenAd;

import gb.whatsapp.version.statussaver.MyApp;

/**
 * The interstitial the status saver shows in place of its "action complete" dialog. The first
 * getInstance() starts loading; the loaded ad is kept in interstitialAd until shown.
 */
public class AdManager {

    /** Told when the shown ad closes. */
    public interface DismissListener extends FullScreenAd.OnDismiss {
    }

    /** The loaded ad, or null. */
    public static InterstitialAd interstitialAd;
    public static DismissListener dismissListener;
    private static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
            loadAd(MyApp.instance);
        }
        return instance;
    }

    public static void loadAd(Context context) {
        // The listener goes in as a supplier, so FullScreenAd gets whatever dismissListener holds
        // when it asks, not what it held at load time.
        FullScreenAd.load(context, ad -> interstitialAd = ad, () -> dismissListener);
    }

    /** After the shown ad closed: loads the next one. */
    public static void handleDismiss(Activity activity) {
        loadAd(activity);
    }
}
