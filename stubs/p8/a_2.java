package p8;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: AdapterStatus. */
public interface a_2 {

    String getDescription();

    /** getLatency() */
    int a();
}
