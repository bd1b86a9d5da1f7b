package k6;

/** Stand-in for ExoPlayer (not served), under its renamed name: the track-selector supplier that
 * ExoPlayer.Builder.setTrackSelector makes. */
public final class x {

    public x(e8.k_2 trackSelector) {
    }
}
