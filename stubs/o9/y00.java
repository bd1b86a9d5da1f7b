package o9;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: the mediation adapter registry. */
public class y00 {

    public static y00 b;

    public void a(Context context, String appId) {
    }
}
