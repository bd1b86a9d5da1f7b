/*
 * Each run builds a standard-size AdView in code, puts it in the ad container after clearing it,
 * and requests an ad, switching the shimmer and the banner area on the result. The views are
 * looked up afresh from the activity each time, so it must run after a layout with all four ids is
 * set; a missing one gives null. The purchase flag is read at run time, so a purchase made earlier
 * stops the request before any AdView exists.
 */
package mainscreen;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import gb.whatsapp.version.statussaver.MyApp;
import gb.whatsapp.version.statussaver.R;

import utils.PreferenceStore;

/**
 * Loads the banner of a screen with a banner area (the home screen and the status saver), posted on
 * its ad container: the banner area {@code ll_banner} holds the loading shimmer {@code rl_shimmer}
 * ({@code shimmer}) and the container {@code ad_view_container}, which gets the AdView. The shimmer
 * goes when an ad loads; the whole banner area hides when none fills, or at once when purchased.
 */
public class BannerAdLoader implements Runnable {

    public final Activity activity;

    public BannerAdLoader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        View bannerLayout = activity.findViewById(R.id.ll_banner);
        View shimmerLayout = activity.findViewById(R.id.rl_shimmer);
        ShimmerFrameLayout shimmer = activity.findViewById(R.id.shimmer);
        // Purchased: the animation is stopped and the whole area hidden before any AdView is made,
        // so no request goes out.
        if (PreferenceStore.getInstance(MyApp.instance).prefs.getBoolean("ispurchased", false)) {
            shimmer.stopShimmer();
            bannerLayout.setVisibility(View.GONE);
            return;
        }
        ViewGroup container = activity.findViewById(R.id.ad_view_container);
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.admob_banner_id));
        // AdSize.BANNER is the fixed 320x50 dp size.
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            // On load only the shimmer goes; the banner area stays, with the ad in it.
            @Override
            public void onAdLoaded() {
                shimmer.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // On no fill or an error the shimmer stops and the whole banner area goes, so the
                // layout keeps no empty space.
                shimmer.stopShimmer();
                bannerLayout.setVisibility(View.GONE);
            }
        });
        // Clearing first means a repeated run replaces the earlier AdView instead of stacking a
        // second one.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
