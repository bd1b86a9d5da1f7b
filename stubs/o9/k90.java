package o9;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: the holder of the main-thread Handler. */
public class k90 {

    public static final Handler b = new Handler(Looper.getMainLooper());
}
