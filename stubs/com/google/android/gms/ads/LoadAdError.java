package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Google Mobile Ads SDK (not served): LoadAdError; every request here ends in "no fill". */
public class LoadAdError {

    private final String message;

    private LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /** Hands a "no fill" error to the given receiver on the main looper. */
    public static void postNoFill(Receiver receiver) {
        // Only a message is kept; the SDK's LoadAdError also carries a code and a domain.
        LoadAdError error = new LoadAdError("No fill.");
        new Handler(Looper.getMainLooper()).post(() -> receiver.receive(error));
    }

    /** The listener or callback method that receives a failed load. */
    public interface Receiver {
        void receive(LoadAdError error);
    }
}
