package o9;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: the wrapper of a
 * NativeAd.OnNativeAdLoadedListener.
 */
public class u30 {

    public u30(x8.b_2.OnNativeAdLoadedListener listener) {
    }
}
