package com.google.android.gms.ads.initialization;

/** Stand-in for the Google Mobile Ads SDK (not served): OnInitializationCompleteListener. */
public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
