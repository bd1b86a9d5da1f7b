package p8;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: OnInitializationCompleteListener. */
public interface c_2 {

    /** onInitializationComplete(InitializationStatus) */
    void a(b_2 initializationStatus);
}
