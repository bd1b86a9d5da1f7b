package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (not served): FullScreenContentCallback. */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }
}
