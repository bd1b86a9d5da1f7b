package o9;

import com.google.android.gms.ads.AdListener;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: the wrapper of an AdListener. */
public class zm {

    final AdListener listener;

    public zm(AdListener listener) {
        this.listener = listener;
    }
}
