package k8;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: VideoController. */
public abstract class p {

    /** hasVideoContent() */
    public abstract boolean a();

    /** setVideoLifecycleCallbacks(VideoLifecycleCallbacks) */
    public abstract void b(a_2 callbacks);

    /** VideoController.VideoLifecycleCallbacks */
    public abstract static class a_2 {
        /** onVideoEnd() */
        public void a() {
        }
    }
}
