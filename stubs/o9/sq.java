package o9;

import com.google.android.gms.ads.MediaContent;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: the MediaContent implementation. */
public abstract class sq implements MediaContent {

    /** getVideoController() */
    public abstract k8.p a();
}
