package x8;

import com.google.android.gms.ads.MediaContent;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: NativeAd. No native ad ever loads here. */
public abstract class b_2 {

    /** getAdvertiser() */
    public abstract String a();

    /** getBody() */
    public abstract String b();

    /** getCallToAction() */
    public abstract String c();

    /** getMediaContent() */
    public abstract MediaContent d();

    /** getPrice() */
    public abstract String e();

    /** getStarRating() */
    public abstract Double f();

    /** getStore() */
    public abstract String g();

    /** NativeAd.OnNativeAdLoadedListener */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(b_2 nativeAd);
    }
}
