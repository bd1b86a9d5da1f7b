/*
 * Home screen that starts in a splash state and offers cards opening the app's feature screens.
 * onCreate shows the splash layout, hides the main layout, wires each card to its screen, and
 * starts a shimmer placeholder. It then starts the splash countdown, queues a banner loader, and
 * requests a native ad, handing this activity to each of them so they can reach its public fields.
 * onBackPressed shows an exit sheet with exitNativeAd when one is set, and a second press within
 * 2000 ms closes the activity. No code in this class assigns exitNativeAd or adView.
 */
package gb.whatsapp.version.statussaver;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;

import gb.whatsapp.version.statussaver.bigemojis.IntroActivity;
import gb.whatsapp.version.statussaver.fonts.FontsActivity;
import gb.whatsapp.version.statussaver.statussaver.WhatsappActivity;
import gb.whatsapp.version.statussaver.statussaver.fragments.ExitBottomSheetFragment;
import gb.whatsapp.version.statussaver.whatsweb.WebviewActivity;

import helpers.BannerAdHelper;
import helpers.InterstitialAdHelper;
import utils.PreferenceStore;
import helpers.SplashAdHelper;

import mainscreen.BannerAdLoader;
import mainscreen.NativeAdListener;
import mainscreen.NativeAdLoadedListener;
import mainscreen.SplashCountDownTimer;

public class MainActivity extends AppCompatActivity {

    //Views
    public MaterialCardView statusSaverCard,stickersCard,bigEmojisCard,directChatCard;

    public MaterialCardView  fontsCard, rateMeCard, whatsWebCard;
    /**
     * Found in onCreate but never written to by this class.
     */
    public TextView timeText;

    /**
     * Epoch milliseconds of the last press that did not finish; starting at 0 makes the first
     * press always count as a first press.
     */
    public long lastBackPressTime = 0;
    // Native ad shown in the exit sheet
    public NativeAd exitNativeAd;

    public LinearLayout bannerLayout;
    /**
     * Holds the banner, which BannerAdLoader fills once posted to this view.
     */
    public FrameLayout adViewContainer;
    public AdView adView;
    public RelativeLayout shimmerLayout;

    /**
     * onCreate makes splashLayout visible and mainLayout gone; both are public so the runners
     * given this activity can swap them.
     */
    public RelativeLayout splashLayout;
    public LinearLayout mainLayout;

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();

        // Example: with the last press at 10000 ms, a press at 13000 ms (gap 3000) shows the sheet
        // and stores 13000, and a press at 14500 ms (gap 1500) finishes.
        if (now - lastBackPressTime > 2000) {
            PreferenceStore.getInstance(MyApp.instance).prefs.getBoolean("ispurchased", false);

            // Without an exit ad, even the first press closes the activity.
            if (exitNativeAd == null) {
                // Ad not available → close app
                finish();
            } else {
                // Show Native Ad

                LayoutInflater inflater = getLayoutInflater();
                // Inflated with no parent, so the bottom sheet decides where this ad view is
                // attached.
                NativeAdView adViewInner = (NativeAdView) inflater.inflate(R.layout.ad_unified_2, null);

                ExitBottomSheetFragment bottomSheet = new ExitBottomSheetFragment(this, exitNativeAd, adViewInner);
                bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
            }

            // Stored only on the first-press path, so the 2000 ms window counts from the press
            // that opened the sheet.
            lastBackPressTime = now;

        } else {
            // Second back press → close app
            finish();
        }
    }

    // Ad helpers
    public BannerAdHelper bannerAdHelper;
    public InterstitialAd interstitialAd;
    public InterstitialAd appOpenAd;
    public InterstitialAd rewardedAd;
    /**
     * Singletons fetched in onCreate after the views are found.
     */
    public SplashAdHelper splashAdHelper;
    public InterstitialAdHelper interstitialAdHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_main_two);

        statusSaverCard = findViewById(R.id.cv_status_saver);

        directChatCard = findViewById(R.id.cv_direct_chat);

        bigEmojisCard = findViewById(R.id.cv_big_emojis);

        stickersCard = findViewById(R.id.cv_stickers);

        rateMeCard = findViewById(R.id.cv_rate_me);

        fontsCard = findViewById(R.id.cv_fonts);

        whatsWebCard = findViewById(R.id.cv_whats_web);

        bannerLayout = findViewById(R.id.ll_banner);

        splashLayout = findViewById(R.id.ll_splash);
        mainLayout = findViewById(R.id.ll_main);

        // Initial state: splash visible, main content hidden until something flips them.
        splashLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);

        timeText = findViewById(R.id.tv_time);

        shimmerLayout=findViewById(R.id.rl_shimmer);

        statusSaverCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, WhatsappActivity.class));
            }
        });

        directChatCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent =new Intent(MainActivity.this, WhatsappActivity.class);
                // The DIRECTCHAT extra set to YES is the only difference from the status saver
                // card's launch.
                intent.putExtra("DIRECTCHAT","YES");
                startActivity(intent);
            }
        });

        bigEmojisCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(MainActivity.this, IntroActivity.class));
            }
        });

        // The stickers card opens the same IntroActivity as the big emojis card.
        stickersCard.setOnClickListener(v -> startActivity(new Intent(MainActivity.this, IntroActivity.class)));
        fontsCard.setOnClickListener(v -> startActivity(new Intent(MainActivity.this, FontsActivity.class)));
        whatsWebCard.setOnClickListener(v -> startActivity(new Intent(MainActivity.this, WebviewActivity.class)));
        rateMeCard.setOnClickListener(view -> {

            final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
            // Tries a store app through the market scheme first; if no activity handles it,
            // ActivityNotFoundException falls back to the web page for the same package id.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        });

        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmer);
        shimmerFrameLayout.startShimmer();

        //Initialize the Ad Helpers
        bannerAdHelper = BannerAdHelper.getInstance();
        splashAdHelper = SplashAdHelper.getInstance();
        interstitialAdHelper = InterstitialAdHelper.getInstance();

        // Each assignment replaces the static listener shared by all users of that helper; these
        // anonymous classes override nothing.
        BannerAdHelper.listener = new BannerAdHelper.Listener() {
        };
        SplashAdHelper.listener = new SplashAdHelper.Listener() {
        };
        InterstitialAdHelper.listener = new InterstitialAdHelper.Listener() {
        };

        // Started only after the views above are found, because it receives this activity and its
        // public view fields are set by then.
        new SplashCountDownTimer(this, 4000L, 500L).start();

        adViewContainer = findViewById(R.id.ad_view_container);

        // post puts the loader on the view's queue, so it runs after onCreate returns and the
        // container is attached.
        adViewContainer.post(new BannerAdLoader(this));

        try {

            String admobId=getResources().getString(R.string.admob_native_id);

            //Ad Loader for Admob Native Ad
            AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, admobId);
            // Both listener objects receive this activity: one gets the loaded native ad, the
            // other gets load events from the AdLoader.
            NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(this);
            adLoaderBuilder.forNativeAd(nativeAdLoadedListener);
            VideoOptions.Builder optionsBuilder = new VideoOptions.Builder();
            // Video in the native ad starts with its sound off.
            optionsBuilder.setStartMuted(true);
            VideoOptions options = optionsBuilder.build();
            adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(options).build());
            NativeAdListener nativeAdListener = new NativeAdListener(this);
            adLoaderBuilder.withAdListener(nativeAdListener);
            AdLoader adLoader = adLoaderBuilder.build();

            // Requests the native ad; the result arrives later through the listeners set above.
            adLoader.loadAd(new AdRequest.Builder().build());
        }
        catch (Exception e){
            // Any exception while building or starting the load is only printed, and the screen
            // keeps running without the native ad.
            e.printStackTrace();
        }

    }

}
