package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

/** Stand-in for the Google Mobile Ads SDK (not served): MobileAds. Initialisation completes at once: the
 * listener is called before initialize returns, with no adapter statuses.
 */
public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Map<String, AdapterStatus> statusMap = Collections.emptyMap();
        listener.onInitializationComplete(() -> statusMap);
    }
}
