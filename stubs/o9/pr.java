package o9;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: a feature flag with its default value. */
public class pr<T> {

    final T value;

    public pr(T value) {
        this.value = value;
    }
}
