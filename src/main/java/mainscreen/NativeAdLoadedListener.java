/*
 * Success side of the home screen's native ad request, paired with NativeAdListener: it writes the
 * delivered ad into the activity's exitNativeAd field, replacing any earlier one.
 */
package mainscreen;

import com.google.android.gms.ads.nativead.NativeAd;

import gb.whatsapp.version.statussaver.MainActivity;

/** Keeps the loaded native ad for the home screen's exit sheet. */
public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final MainActivity activity;

    public NativeAdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        activity.exitNativeAd = nativeAd;
    }
}
