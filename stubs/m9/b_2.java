package m9;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: ObjectWrapper. */
public class b_2<T> {

    /** ObjectWrapper.wrap(value) */
    public b_2(T value) {
    }
}
