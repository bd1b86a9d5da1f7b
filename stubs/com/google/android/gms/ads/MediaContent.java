package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (not served): MediaContent. */
public interface MediaContent {

    VideoController getVideoController();
}
