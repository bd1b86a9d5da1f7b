/*
 * Drives the end of the splash screen. Each tick writes the whole seconds left into the activity's
 * time text. onFinish picks one of three hiders, depending on whether SplashAdHelper holds a
 * loaded interstitial and whether showing it throws.
 */
package mainscreen;

import android.os.CountDownTimer;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import gb.whatsapp.version.statussaver.MainActivity;
import gb.whatsapp.version.statussaver.SplashFallbackHider;
import gb.whatsapp.version.statussaver.SplashPostHider;
import gb.whatsapp.version.statussaver.SplashTimerFinisher;

import helpers.SplashAdHelper;

/**
 * Counts the splash down in {@code tv_time}; at the end shows the splash ad when one has loaded and
 * the home cards once it closes (or at once if it cannot show), else the home cards straight away.
 */
public class SplashCountDownTimer extends CountDownTimer {

    public final MainActivity activity;

    public SplashCountDownTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up so the label never reads 0 before the end: 2001 ms gives 3, 2000 gives 2, and
        // 1 gives 1.
        activity.timeText.setText(String.valueOf((millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        InterstitialAd splashAd = SplashAdHelper.interstitialAd;
        if (splashAd == null) {
            new SplashTimerFinisher(activity).run();
            return;
        }
        // Set before show so that the dismiss callback is in place by the time the ad can close.
        SplashAdHelper.listener = new SplashAdHelper.Listener() {
            @Override
            public void dismiss() {
                new SplashPostHider(activity).run();
            }
        };
        try {
            splashAd.show(activity);
        } catch (Exception e) {
            new SplashFallbackHider(activity).run();
        }
    }
}
