package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads SDK (not served): the video options parcel. */
public class zzbkq {

    public zzbkq(k8.q_2 videoOptions) {
    }
}
