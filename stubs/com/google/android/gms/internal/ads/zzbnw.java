package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads SDK (not served): the native ad options parcel. */
public class zzbnw {

    public zzbnw(int version, boolean returnUrlsForImageAssets, int imageOrientation,
            boolean requestMultipleImages, int adChoicesPlacement, zzbkq videoOptions,
            boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
