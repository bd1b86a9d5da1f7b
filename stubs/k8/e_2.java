package k8;

import android.content.Context;

import o9.gn;
import o9.iq;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: AdLoader. */
public class e_2 {

    private final Remote loader;

    public e_2(Context context, Remote loader, gn parcelizer) {
        this.loader = loader;
    }

    /** loadAd(AdRequest) */
    public void a(iq request) {
        loader.load(request);
    }

    /** The SDK's remote ad loader. */
    public interface Remote {
        void load(iq request);
    }
}
