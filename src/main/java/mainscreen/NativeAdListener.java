/*
 * Ad-loader failure callback for the home screen: it logs the load error's message under the
 * MainActivity tag and clears the activity's exitNativeAd field, which NativeAdLoadedListener
 * fills on success.
 */
package mainscreen;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import gb.whatsapp.version.statussaver.MainActivity;

/** Listens to the home screen's native ad request: with none loaded, the exit sheet has no ad. */
public class NativeAdListener extends AdListener {

    public final MainActivity activity;

    public NativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.d("MainActivity", "Native ad not loaded: " + error.getMessage());
        activity.exitNativeAd = null;
    }
}
