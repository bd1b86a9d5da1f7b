package com.google.android.gms.ads.initialization;

/** Stand-in for the Google Mobile Ads SDK (not served): AdapterStatus. */
public interface AdapterStatus {

    String getDescription();

    int getLatency();
}
