package p8;

import java.util.Map;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: InitializationStatus. */
public interface b_2 {

    /** getAdapterStatusMap() */
    Map<String, a_2> e();
}
