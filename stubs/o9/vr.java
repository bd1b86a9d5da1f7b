package o9;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: the SDK's feature flags. */
public class vr {

    /** Flag: initialisation is available. */
    public static final pr<Boolean> n3 = new pr<>(Boolean.TRUE);

    public static void c(Context context) {
    }
}
