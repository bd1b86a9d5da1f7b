package s8;

import android.util.Log;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: the SDK's logger. */
public class f1_2 {

    private static final String TAG = "Ads";

    public static void g(String message) {
        Log.i(TAG, message);
    }

    public static void h(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void k(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
