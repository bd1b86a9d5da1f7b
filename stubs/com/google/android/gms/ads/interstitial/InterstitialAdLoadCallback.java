package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the Google Mobile Ads SDK (not served): InterstitialAdLoadCallback (InterstitialAd is t8.a_2). */
public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(t8.a_2 interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
