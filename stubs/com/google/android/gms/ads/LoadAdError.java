package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Google Mobile Ads SDK (not served): LoadAdError; every request here ends in "no fill". */
public class LoadAdError {

    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** Hands a "no fill" error to the given receiver on the main looper. */
    public static void postNoFill(Receiver receiver) {
        LoadAdError error = new LoadAdError(ERROR_CODE_NO_FILL, "No fill.");
        new Handler(Looper.getMainLooper()).post(() -> receiver.receive(error));
    }

    /** The listener or callback method that receives a failed load. */
    public interface Receiver {
        void receive(LoadAdError error);
    }
}
