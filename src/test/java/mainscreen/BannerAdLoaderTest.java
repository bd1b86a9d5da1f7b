package mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import gb.whatsapp.version.statussaver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A screen's banner area hides, its shimmer stopped, when no banner ad fills. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdLoaderTest {

    @Test
    public void bannerAreaHidesWhenNoAdFills() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout bannerLayout = new LinearLayout(activity);
        bannerLayout.setId(R.id.ll_banner);
        RelativeLayout shimmerLayout = new RelativeLayout(activity);
        shimmerLayout.setId(R.id.rl_shimmer);
        ShimmerFrameLayout shimmer = new ShimmerFrameLayout(activity);
        shimmer.setId(R.id.shimmer);
        shimmerLayout.addView(shimmer);
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.ad_view_container);
        bannerLayout.addView(shimmerLayout);
        bannerLayout.addView(container);
        activity.setContentView(bannerLayout);
        shimmer.startShimmer();

        container.post(new BannerAdLoader(activity));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, bannerLayout.getVisibility());
        assertFalse(shimmer.isShimmerStarted());
        assertEquals(1, container.getChildCount());
    }
}
