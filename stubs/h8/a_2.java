package h8;

/** Stand-in for ExoPlayer (not served), under its renamed name: Assertions. */
public final class a_2 {

    /** checkState */
    public static void d(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
