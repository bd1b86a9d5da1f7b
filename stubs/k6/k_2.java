package k6;

/** Stand-in for ExoPlayer (not served), under its renamed name: DefaultLoadControl. It loads nothing. */
public class k_2 {
}
