package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (not served): VideoController. No ad video ever plays here. */
public abstract class VideoController {

    public abstract boolean hasVideoContent();

    public abstract void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    /** VideoController.VideoLifecycleCallbacks */
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
