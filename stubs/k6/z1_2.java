package k6;

/** Stand-in for ExoPlayer (not served), under its renamed name: MediaMetadata. */
public final class z1_2 {

    /** MediaMetadata.EMPTY */
    public static final z1_2 c0 = new z1_2();
}
