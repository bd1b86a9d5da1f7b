package o9;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: the holder of the flag reader. */
public class ao {

    public static final ao d = new ao();

    public final Reader c = new Reader();

    /** Reads a flag: its default value. */
    public static class Reader {
        public <T> T a(pr<T> flag) {
            return flag.value;
        }
    }
}
