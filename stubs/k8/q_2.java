package k8;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: VideoOptions. */
public class q_2 {

    public q_2(a_2 builder) {
    }

    /** VideoOptions.Builder */
    public static class a_2 {
        /** startMuted */
        public boolean a;
    }
}
