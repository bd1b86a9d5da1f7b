/*
 * Wraps one interstitial and loads new ones through the Google Mobile Ads SDK. load reports each
 * result through OnLoaded: the ad once it loads, null when loading fails, and null again when a
 * shown ad closes, so a caller that stores the value drops the used ad. The dismiss listener is
 * taken from a Supplier only when the ad closes, so the caller can change it between loading and
 * showing.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.function.Supplier;

import gb.whatsapp.version.statussaver.MyApp;
import gb.whatsapp.version.statussaver.R;

import utils.PreferenceStore;

/**
 * A loaded full-screen (interstitial) ad; also loads one for the app's ad managers and helpers, which
 * keep what loads. Nothing loads once the app is purchased.
 */
public class FullScreenAd {

    /** Gets the loaded ad, or null when none filled or it was shown. */
    public interface OnLoaded {
        void loaded(InterstitialAd ad);
    }

    /** Told when a shown ad closes. */
    public interface OnDismiss {
        void dismiss();
    }

    public final InterstitialAd ad;

    public FullScreenAd(InterstitialAd ad) {
        this.ad = ad;
    }

    public void show(Activity activity) {
        ad.show(activity);
    }

    /** Loads an interstitial; the listener dismissListener gives at that time is told when it closes. */
    public static void load(Context context, OnLoaded onLoaded, Supplier<? extends OnDismiss> dismissListener) {
        // Once the ispurchased flag is true, nothing is requested and onLoaded is never called, so
        // callers keep whatever ad value they already held.
        if (PreferenceStore.getInstance(MyApp.instance).prefs.getBoolean("ispurchased", false)) {
            return;
        }
        InterstitialAd.load(context, context.getString(R.string.admob_interstitial_id), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The close callback is attached before the ad is handed out, so it is in
                        // place for any later show.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Null is reported before the dismiss listener runs, so code in
                                // the listener already sees the closed ad cleared.
                                onLoaded.loaded(null);
                                // When the Supplier gives null, no dismiss notice is sent.
                                OnDismiss listener = dismissListener.get();
                                if (listener != null) {
                                    listener.dismiss();
                                }
                            }
                        });
                        onLoaded.loaded(interstitialAd);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.d("FullScreenAd", "Interstitial not loaded: " + error.getMessage());
                        // A failure reports null the same way a closed ad does; the error text
                        // goes only to the debug log.
                        onLoaded.loaded(null);
                    }
                });
    }
}
