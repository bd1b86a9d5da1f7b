package t8;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: InterstitialAd. Every load ends in
 * "no fill", so no instance is ever made.
 */
public abstract class a_2 {

    public static void load(Context context, String adUnitId, k8.f_2 request,
            InterstitialAdLoadCallback callback) {
        LoadAdError.postNoFill(callback::onAdFailedToLoad);
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    /** show(Activity) */
    public abstract void d(Activity activity);
}
