package mainscreen;

import gb.whatsapp.version.statussaver.MainActivity;

/** Keeps the loaded native ad for the home screen's exit sheet. */
public class NativeAdLoadedListener implements x8.b_2.OnNativeAdLoadedListener {

    public final MainActivity activity;

    public NativeAdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(x8.b_2 nativeAd) {
        activity.exitNativeAd = nativeAd;
    }
}
