package k6;

/** Stand-in for ExoPlayer (not served), under its renamed name: the load-control supplier that
 * ExoPlayer.Builder.setLoadControl makes. */
public final class y_2 {

    public y_2(k_2 loadControl) {
    }
}
