package o9;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.internal.ads.zzbnw;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: the ad loader builder. Its loader
 * answers every request with "no fill" through the ad listener, on the main looper.
 */
public class po {

    private AdListener adListener;

    /** forNativeAd */
    public void Y0(u30 listener) {
    }

    /** withNativeAdOptions */
    public void v1(zzbnw options) {
    }

    /** withAdListener */
    public void N2(zm listener) {
        adListener = listener.listener;
    }

    /** build() */
    public k8.e_2.Remote b() {
        AdListener listener = adListener;
        return request -> com.google.android.gms.ads.LoadAdError.postNoFill(error -> {
            if (listener != null) {
                listener.onAdFailedToLoad(error);
            }
        });
    }
}
