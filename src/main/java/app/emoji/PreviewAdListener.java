/*
 * Toggles the adView banner in the given fragment's layout as the Google Mobile Ads SDK reports
 * load results.
 */
package app.emoji;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import gb.whatsapp.version.statussaver.R;

/** Shows the emoji preview's banner ({@code adView}) when an ad loads and hides it when none fills. */
public class PreviewAdListener extends AdListener {

    public final Fragment fragment;

    public PreviewAdListener(Fragment fragment) {
        this.fragment = fragment;
    }

    private void showBanner(boolean shown) {
        // getView is null before the fragment's view exists or after it is destroyed, and then the
        // callback does nothing.
        View root = fragment.getView();
        if (root != null) {
            root.findViewById(R.id.adView).setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onAdLoaded() {
        showBanner(true);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // GONE rather than INVISIBLE, so the empty banner takes no space.
        showBanner(false);
    }
}
