/*
 * Runs the main status screen: a swipeable pager with four tabs (direct chat, recent images,
 * recent videos, saved), a side drawer for choosing the status source, rating and sharing, and a
 * context bar that replaces the tab row while items are selected. updateContextBar enters that
 * mode for one fragment and sets that fragment's flag. The close icon and the back key leave it by
 * calling the matching selection listener with false. Context-bar buttons look up the visible
 * fragment and call its action listener, which must be assigned before a tap. The activity also
 * wires banner ads, the review prompt, the purchase callback and Play in-app update notices.
 */
package gb.whatsapp.version.statussaver.statussaver;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.MutableLiveData;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.bumptech.glide.Glide;

import gb.whatsapp.version.statussaver.MyApp;
import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.statussaver.fragments.DirectChatFragment;
import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappRecentImagesFragment;
import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappRecentVideosFragment;
import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappSavedFragment;
import gb.whatsapp.version.statussaver.statussaver.views.CustomViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import indicator.IndicatorPageListener;
import indicator.TabNavigator;

import net.lucode.hackware.magicindicator.MagicIndicator;

import mainscreen.BannerAdLoader;

import interfaces.FragmentToActivity;

import utils.AdManager;
import utils.AppPackageHelper;
import utils.PreferenceStore;
import zd.PurchaseHelper;
import utils.RateUsHelper;
import utils.ReviewFlowListener;
import utils.StatusFolders;
import utils.ToastUtils;

/**
 * setAdsHidden is the override that one of the two implemented interfaces requires; it lets
 * outside code show or hide the banner row.
 */
public class WhatsappActivity extends AppCompatActivity implements PurchaseHelper.PurchaseListener, FragmentToActivity {
    public static final int zeroValue = 0;
    public TextView activeSourceText;
    public FrameLayout adContainer;
    public AdView adView;
    public LinearLayout bannerLayout;
    public LinearLayout contextBar;
    public ImageView contextCloseIcon;
    public TextView contextMessage;
    public LinearLayout deleteButton;
    public DrawerLayout drawerLayout;
    public LinearLayout downloadButton;
    public ImagesSourceListener imagesSourceListener;
    public LinearLayout gbWhatsappMenu;
    public MagicIndicator magicIndicator;
    public LinearLayout menuLayout;
    public AppUpdateManager appUpdateManager;
    public LinearLayout premiumLayout;
    public VideosSourceListener videosSourceListener;
    public LinearLayout rateMeMenu;
    public RelativeLayout shimmerLayout;
    public LinearLayout selectAllButton;
    public LinearLayout shareButton;
    public LinearLayout shareMenu;
    public LinearLayout tabBar;
    public LinearLayout whatsappBusinessMenu;
    public LinearLayout whatsappMenu;
    public CustomViewPager viewPager;
    public ImageView appIcon;
    public FragmentsPagerAdapter pagerAdapter;
    /**
     * fragments and tabTitles are parallel lists: entry i of one belongs to entry i of the other.
     * The adapter reads both, so they must be filled in the same order and before setAdapter.
     */
    public final List<Fragment> fragments = new ArrayList();
    public final List<String> tabTitles = new ArrayList();
    public VideosSelectionListener videosSelection;
    public ImagesSelectionListener imagesSelection;
    public SavedSelectionListener savedSelection;
    public VideosActionListener videosActions;
    public ImagesActionListener imagesActions;
    public SavedActionListener savedActions;
    /**
     * Time in milliseconds of the last back press recorded by exitApp. Because it starts at 0, the
     * first comparison against the current clock always exceeds 2000 ms.
     */
    public long lastBackPressTime = 0;
    /**
     * Boxed flags, one per selectable tab, that record which tab switched the context bar on.
     * onBackPressed unboxes them, so they must never be set to null.
     */
    public Boolean imagesContextActive = false;
    public Boolean videosContextActive = false;
    public Boolean savedContextActive = false;
    public boolean adsHidden = false;
    public ArrayList<String> selectedPaths = new ArrayList<>();

    /**
     * Context-bar operations for the videos tab. The object in videosActions receives share,
     * select-all, delete and download taps while the videos fragment is visible.
     */
    public interface VideosActionListener {
        void share();

        void selectAll();

        void delete();

        void download();
    }

    /**
     * Same four operations for the images tab, reached through imagesActions while the images
     * fragment is visible.
     */
    public interface ImagesActionListener {
        void share();

        void selectAll();

        void delete();

        void download();
    }

    /**
     * The saved tab has no download: updateContextBar hides the download button for it, and the
     * download handler has no saved branch.
     */
    public interface SavedActionListener {
        void share();

        void selectAll();

        void delete();
    }

    /**
     * Selection-mode switches for each tab. onBackPressed calls setSelectionMode(false) on the tab
     * whose flag is set, so that tab drops its selection before the context bar is hidden.
     */
    public interface VideosSelectionListener {
        void setSelectionMode(boolean on);
    }

    public interface ImagesSelectionListener {
        void setSelectionMode(boolean on);
    }

    public interface SavedSelectionListener {
        void setSelectionMode(boolean on);
    }

    /**
     * Serves the activity's own lists instead of creating fragments, so getItem returns the same
     * instances the click listeners test with instanceof. getCount follows fragments.size(), which
     * is 4 after onCreate.
     */
    public class FragmentsPagerAdapter extends FragmentPagerAdapter {
        @Override
        public int getCount() {
            return WhatsappActivity.this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return WhatsappActivity.this.tabTitles.get(position);
        }

        public Fragment getItem(int position) {
            return WhatsappActivity.this.fragments.get(position);
        }

        public FragmentsPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }
    }

    public interface ImagesSourceListener {
        void onSourceChanged();
    }

    public interface VideosSourceListener {
        void onSourceChanged();
    }

    /**
     * Reacts to Play in-app update progress. Only the DOWNLOADED status shows the restart
     * snackbar; every other state returns at once. The listener is registered in onCreate and
     * onResume and removed in onStop.
     */
    public InstallStateUpdatedListener updateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            if (state.installStatus() != InstallStatus.DOWNLOADED) {
                return;
            }
            WhatsappActivity.this.popupSnackBarForCompleteUpdate();
        }
    };

    public WhatsappActivity() {
        new MutableLiveData<>();
    }

    /**
     * Marks only the tapped source item as selected and clears the other two by comparing view
     * ids. A view whose id matches none of them leaves all three unselected.
     */
    public static void updateSourceSelection(WhatsappActivity activity, View view) {
        activity.whatsappMenu.setSelected(view.getId() == activity.whatsappMenu.getId());
        activity.whatsappBusinessMenu.setSelected(view.getId() == activity.whatsappBusinessMenu.getId());
        activity.gbWhatsappMenu.setSelected(view.getId() == activity.gbWhatsappMenu.getId());
    }

    /**
     * Stores status in the given tab's flag. When status is true it hides the tab row and menu and
     * shows the context bar with the message. It also sets the pager's pagingDisabled flag and
     * shows the download button except on the saved tab. A false status only changes the flag; the
     * views stay as they are. A fragment of any other type changes nothing but still triggers the
     * invalidate.
     */
    public void updateContextBar(boolean status, String message, Fragment currentFragment) {
        if (currentFragment instanceof WhatsappRecentImagesFragment) {
            this.imagesContextActive = status;
            if (status) {
                this.contextBar.setVisibility(View.VISIBLE);
                this.tabBar.setVisibility(View.GONE);
                this.menuLayout.setVisibility(View.GONE);
                this.viewPager.pagingDisabled = Boolean.TRUE;
                this.contextMessage.setText(message);
                this.downloadButton.setVisibility(View.VISIBLE);
            }
        } else if (currentFragment instanceof WhatsappRecentVideosFragment) {
            this.videosContextActive = status;
            if (status) {
                this.contextBar.setVisibility(View.VISIBLE);
                this.tabBar.setVisibility(View.GONE);
                this.menuLayout.setVisibility(View.GONE);
                this.viewPager.pagingDisabled = Boolean.TRUE;
                this.contextMessage.setText(message);
                this.downloadButton.setVisibility(View.VISIBLE);
            }
        } else if (currentFragment instanceof WhatsappSavedFragment) {
            this.savedContextActive = status;
            if (status) {
                this.contextBar.setVisibility(View.VISIBLE);
                this.tabBar.setVisibility(View.GONE);
                this.menuLayout.setVisibility(View.GONE);
                this.viewPager.pagingDisabled = Boolean.TRUE;
                this.contextMessage.setText(message);
                this.downloadButton.setVisibility(View.GONE);
            }
        }
        this.viewPager.invalidate();
    }

    /**
     * Finishes the activity on every path. When more than 2000 ms have passed since
     * lastBackPressTime, it also records the current time. For example, a press at 5000 after one
     * recorded at 1000 stores 5000.
     */
    public void exitApp() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - this.lastBackPressTime > 2000) {
            Boolean.valueOf(PreferenceStore.getInstance(MyApp.instance).prefs.getBoolean("ispurchased", false)).booleanValue();
            finish();
            this.lastBackPressTime = currentTime;
            return;
        }
        finish();
    }

    /**
     * Back presses are handled in a fixed order. An open drawer is closed first. Otherwise a
     * visible context bar is dismissed. Only when neither applies does the current tab choose
     * between leaving its selection mode and calling exitApp.
     */
    @Override
    public void onBackPressed() {
        if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            this.drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        Boolean pagingFlag = Boolean.FALSE;
        // While the bar is visible, every tab whose flag is set leaves selection mode, so a
        // selection left on another tab is cleared too. All three flags then share the same
        // Boolean.FALSE, and the tab row and menu come back.
        if (this.contextBar.getVisibility() == View.VISIBLE) {
            if (this.imagesContextActive) this.imagesSelection.setSelectionMode(false);
            if (this.videosContextActive) this.videosSelection.setSelectionMode(false);
            if (this.savedContextActive) this.savedSelection.setSelectionMode(false);
            this.imagesContextActive = this.videosContextActive = this.savedContextActive = pagingFlag;
            this.contextBar.setVisibility(View.GONE);
            this.tabBar.setVisibility(View.VISIBLE);
            this.menuLayout.setVisibility(View.VISIBLE);
            this.viewPager.pagingDisabled = pagingFlag;
            this.viewPager.invalidate();
            return;
        }
        // Reached only when the context bar is hidden. A tab whose flag is still true has its
        // selection mode turned off and the views reset. Otherwise the tab goes to exitApp.
        Fragment currentFragment = this.pagerAdapter.getItem(this.viewPager.getCurrentItem());
        if (currentFragment instanceof WhatsappRecentImagesFragment) {
            if (this.imagesContextActive.booleanValue()) {
                this.imagesSelection.setSelectionMode(false);
                this.imagesContextActive = pagingFlag;
                this.contextBar.setVisibility(View.GONE);
                this.tabBar.setVisibility(View.VISIBLE);
                this.menuLayout.setVisibility(View.VISIBLE);
                this.viewPager.pagingDisabled = pagingFlag;
                this.viewPager.invalidate();
                return;
            }
            exitApp();
        } else if (currentFragment instanceof WhatsappRecentVideosFragment) {
            if (this.videosContextActive.booleanValue()) {
                this.videosSelection.setSelectionMode(false);
                this.videosContextActive = pagingFlag;
                this.contextBar.setVisibility(View.GONE);
                this.tabBar.setVisibility(View.VISIBLE);
                this.menuLayout.setVisibility(View.VISIBLE);
                this.viewPager.pagingDisabled = pagingFlag;
                this.viewPager.invalidate();
                return;
            }
            exitApp();
        } else if (!(currentFragment instanceof WhatsappSavedFragment)) {
            exitApp();
        } else if (this.savedContextActive.booleanValue()) {
            this.savedSelection.setSelectionMode(false);
            this.savedContextActive = pagingFlag;
            this.contextBar.setVisibility(View.GONE);
            this.tabBar.setVisibility(View.VISIBLE);
            this.menuLayout.setVisibility(View.VISIBLE);
            this.viewPager.pagingDisabled = pagingFlag;
            this.viewPager.invalidate();
        } else {
            exitApp();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, or those lookups return null.
        setContentView(R.layout.activity_main_drawer);
        // Creates the app's own directory, including missing parent folders, when it does not
        // exist yet.
        if (!AppPackageHelper.appDirectory.exists()) {
            AppPackageHelper.appDirectory.mkdirs();
        }
        this.viewPager = findViewById(R.id.viewpager);
        this.magicIndicator = findViewById(R.id.tabs_whatsapp);
        this.appIcon = findViewById(R.id.iv_app_icon);
        this.bannerLayout = findViewById(R.id.ll_banner);
        this.shimmerLayout = findViewById(R.id.rl_shimmer);
        ((ShimmerFrameLayout) findViewById(R.id.shimmer)).startShimmer();
        this.contextBar = findViewById(R.id.ll_context_bar);
        this.tabBar = findViewById(R.id.RLTab);
        this.menuLayout = findViewById(R.id.ll_menu);
        this.drawerLayout = findViewById(R.id.drawer_layout);
        this.whatsappMenu = findViewById(R.id.ll_menu_wa);
        this.whatsappBusinessMenu = findViewById(R.id.ll_menu_wab);
        this.gbWhatsappMenu = findViewById(R.id.ll_menu_gbwa);
        this.rateMeMenu = findViewById(R.id.ll_menu_rate_me);
        this.shareMenu = findViewById(R.id.ll_menu_share);
        this.contextCloseIcon = findViewById(R.id.iv_context_close);
        this.contextMessage = findViewById(R.id.tv_context_message);
        this.downloadButton = findViewById(R.id.ll_context_download);
        this.shareButton = findViewById(R.id.ll_context_share);
        this.selectAllButton = findViewById(R.id.ll_context_select_all);
        this.deleteButton = findViewById(R.id.ll_context_delete);
        LinearLayout upgradeMain = findViewById(R.id.ll_upgrade_main);
        LinearLayout upgrade = findViewById(R.id.ll_upgrade);
        this.premiumLayout = findViewById(R.id.ll_premium);
        this.activeSourceText = findViewById(R.id.tv_active_source);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state; the other pages stay started.
        this.pagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        String chatTitle = getResources().getString(R.string.direct_chat).toUpperCase();
        DirectChatFragment chatFragment = new DirectChatFragment();
        // The add order fixes the tab indices: 0 is direct chat, 1 images, 2 videos and 3 saved.
        // The setCurrentItem(0) and setCurrentItem(1) calls below depend on this order.
        this.fragments.add(chatFragment);
        this.tabTitles.add(chatTitle);
        WhatsappRecentImagesFragment imagesFragment = new WhatsappRecentImagesFragment();
        String imagesTitle = getResources().getString(R.string.images).toUpperCase();
        this.fragments.add(imagesFragment);
        this.tabTitles.add(imagesTitle);
        WhatsappRecentVideosFragment videosFragment = new WhatsappRecentVideosFragment();
        String videosTitle = getResources().getString(R.string.videos).toUpperCase();
        this.fragments.add(videosFragment);
        this.tabTitles.add(videosTitle);
        WhatsappSavedFragment savedFragment = new WhatsappSavedFragment();
        String savedTitle = getResources().getString(R.string.saved).toUpperCase();
        this.fragments.add(savedFragment);
        this.tabTitles.add(savedTitle);
        // A limit of 4 covers the three other pages, so the pager keeps every fragment's view
        // alive while swiping instead of destroying and recreating it.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(this.pagerAdapter);
        TabNavigator tabNavigator = new TabNavigator(this);
        tabNavigator.setFollowTouch(true);
        // Adjust mode is on only when the screen fits every tab at this width. For example, if
        // dpToPx(100) gives 300 px, four tabs need 1200 px, so a 1080 px wide screen turns adjust
        // mode off.
        int tabWidth = ToastUtils.dpToPx(100);
        boolean adjustNavigator;
        if (getResources().getDisplayMetrics().widthPixels >= this.tabTitles.size() * tabWidth) {
            adjustNavigator = true;
        } else {
            adjustNavigator = false;
        }
        tabNavigator.setAdjustMode(adjustNavigator);
        tabNavigator.setSkimOver(false);
        TabNavigatorAdapter adapter = new TabNavigatorAdapter(this);
        tabNavigator.setAdapter(adapter);
        this.magicIndicator.setNavigator(tabNavigator);
        this.viewPager.addOnPageChangeListener(new IndicatorPageListener(this.magicIndicator));
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The null check lets layouts without a nav_view skip the item colour setup.
        if (navigationView != null) {
            int colorPrimary = getResources().getColor(R.color.colorPrimary);
            // ColorStateList uses the first entry whose states match. The empty state set matches
            // anything, so it must stay last as the fallback (opaque black).
            int[] colors = {colorPrimary, colorPrimary, Color.BLACK};
            int[][] states = {new int[]{android.R.attr.state_checked}, new int[]{android.R.attr.state_pressed}, new int[0]};
            ColorStateList colorStateList = new ColorStateList(states, colors);
            navigationView.setItemTextColor(colorStateList);
        }
        // Reads the saved source index (default 0) and shows its icon. A resource id of 0 means no
        // icon, so the current drawable is kept.
        int iconRes = StatusFolders.getSourceIcon(PreferenceStore.getInstance(MyApp.instance).prefs.getInt("currentstatussource", 0));
        if (iconRes != 0) {
            this.appIcon.setImageDrawable(ContextCompat.getDrawable(this, iconRes));
        }
        this.menuLayout.setOnClickListener(new MenuClickListener(this));
        this.appIcon.setOnClickListener(new AppIconClickListener(this));
        // The close icon goes through onBackPressed, so it follows the same order: an open drawer
        // closes before the context bar does.
        this.contextCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WhatsappActivity activity = WhatsappActivity.this;
                activity.onBackPressed();
            }
        });
        this.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WhatsappActivity activity = WhatsappActivity.this;
                // Download exists only for images and videos. On the saved tab the button is
                // hidden, and any tap matches no branch.
                Fragment currentFragment = activity.pagerAdapter.getItem(activity.viewPager.getCurrentItem());
                if (currentFragment instanceof WhatsappRecentImagesFragment) {
                    activity.imagesActions.download();
                } else if (currentFragment instanceof WhatsappRecentVideosFragment) {
                    activity.videosActions.download();
                }
            }
        });
        this.shareButton.setOnClickListener(new ShareClickListener(this));
        this.selectAllButton.setOnClickListener(new SelectAllClickListener(this));
        this.deleteButton.setOnClickListener(new DeleteClickListener(this));
        this.rateMeMenu.setOnClickListener(new RateMeClickListener(this));
        this.shareMenu.setOnClickListener(new ShareAppClickListener(this));
        // The helper is created here only so that this activity becomes its purchase listener; no
        // reference to it is kept.
        new PurchaseHelper(this).listener = this;
        Bundle extras = getIntent().getExtras();
        // A DIRECTCHAT extra opens the direct chat tab at index 0. Otherwise, including a launch
        // with no extras, the images tab at index 1 opens first.
        if (extras != null && extras.containsKey("DIRECTCHAT")) {
            this.viewPager.setCurrentItem(0);
        } else {
            this.viewPager.setCurrentItem(1);
        }
        try {
            // A stored rating of 3 or 5 starts the review flow. Any exception here is printed and
            // swallowed, so the rest of onCreate still runs.
            int appRating = PreferenceStore.getInstance(MyApp.instance).prefs.getInt("apprating", 0);
            if (appRating == 3 || appRating == 5) {
                RateUsHelper rateUs = new RateUsHelper(this);
                Task<ReviewInfo> reviewRequest = rateUs.reviewManager.requestReviewFlow();
                reviewRequest.addOnCompleteListener(new ReviewFlowListener(rateUs, rateUs.reviewManager));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Source values 0, 1 and 2 select and label the WhatsApp, WhatsApp Business and GBWhatsApp
        // items. Any other value leaves every item unselected and the label unchanged.
        int source = PreferenceStore.getInstance(MyApp.instance).prefs.getInt("currentstatussource", 0);
        if (source == 0) {
            this.whatsappMenu.setSelected(true);
            this.activeSourceText.setText(R.string.whatsapp);
        } else if (source == 1) {
            this.whatsappBusinessMenu.setSelected(true);
            this.activeSourceText.setText(R.string.whatsapp_business);
        } else if (source == 2) {
            this.gbWhatsappMenu.setSelected(true);
            this.activeSourceText.setText(R.string.gbwhatsapp);
        }
        this.whatsappMenu.setOnClickListener(new WhatsappSourceClickListener(this));
        this.whatsappBusinessMenu.setOnClickListener(new WhatsappBusinessSourceClickListener(this));
        this.gbWhatsappMenu.setOnClickListener(new GbWhatsappSourceClickListener(this));
        this.premiumLayout.setOnClickListener(new PremiumClickListener(this));
        CallbackHolder.activityCallback = new ActivityCallback(this);
        this.adContainer = findViewById(R.id.ad_view_container);
        // Posting to the container runs the banner loader on the UI thread later, once the
        // container is attached, rather than during onCreate.
        this.adContainer.post(new BannerAdLoader(this));
        ReviewManagerFactory.create(this);
        // Update info is fetched asynchronously. Both result listeners run on
        // TaskExecutors.MAIN_THREAD, so they may touch views. The install listener is registered
        // before that result arrives.
        this.appUpdateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> task = this.appUpdateManager.getAppUpdateInfo();
        this.appUpdateManager.registerListener(this.updateListener);
        UpdateInfoListener updateInfoListener = new UpdateInfoListener(this);
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, updateInfoListener);
        task.addOnFailureListener(executor, new UpdateInfoFailureListener(this));
    }

    @Override
    public void setAdsHidden(boolean value, int adsHidden) {
        // Stores the flag and hides the banner row when it is true, shows it when false.
        this.adsHidden = value;
        this.bannerLayout.setVisibility(value ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 130 is handled here: a non-OK result shows a "cancel" toast and an OK
        // result is only logged. The call to super still passes every result on to the fragments.
        if (requestCode == 130) {
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, "cancel", Toast.LENGTH_SHORT).show();
            } else {
                Log.d("InAppUpdate", "Activity Result");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears Glide's in-memory image cache when the activity is destroyed.
        Glide.get(this).clearMemory();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStop unregisters the update listener, so it is registered again on return.
        if (this.appUpdateManager != null) {
            this.appUpdateManager.registerListener(this.updateListener);
        }
    }

    @Override
    public void onStop() {
        // The null check covers an activity stopped before onCreate reached the update setup. The
        // listener is removed before super.onStop runs.
        if (this.appUpdateManager != null) {
            this.appUpdateManager.unregisterListener(this.updateListener);
        }
        super.onStop();
    }

    /**
     * Shows the result of a finished action, either as an interstitial ad or as a dialog holding
     * the message with a close button.
     */
    public void showActionCompleteDialog(String message, Fragment currentFragment) {
        Dialog dialog = new Dialog(this, R.style.AppThemeDialogWide);
        dialog.setContentView(R.layout.dialog_action_complete);
        ImageView closeButton = dialog.findViewById(R.id.iv_close_dialog);
        TextView messageView = dialog.findViewById(R.id.tv_dialog_message);
        LinearLayout adsLayout = dialog.findViewById(R.id.ll_dialog_ads);
        FrameLayout adPlaceholder = dialog.findViewById(R.id.fl_adplaceholder);
        messageView.setText(message);
        closeButton.setOnClickListener(new DialogCloseListener(dialog));
        // When ispurchased is true, neither an ad nor the dialog is shown. Otherwise a loaded
        // interstitial is shown instead of the dialog, and AdManager.handleDismiss runs when it is
        // dismissed. With no interstitial, the dialog opens with its ad row hidden; an exception
        // while showing also falls back to the dialog.
        if (!Boolean.valueOf(PreferenceStore.getInstance(MyApp.instance).prefs.getBoolean("ispurchased", false)).booleanValue()) {
            AdManager ads = AdManager.getInstance();
            try {
                InterstitialAd adInstance = AdManager.interstitialAd;
                if (adInstance != null) {
                    adInstance.show(this);
                    AdManager.dismissListener = new AdManager.DismissListener() {
                        @Override
                        public void dismiss() {
                            AdManager.handleDismiss(WhatsappActivity.this);
                        }
                    };
                } else {
                    adsLayout.setVisibility(View.GONE);
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                dialog.show();
            }
        }
    }

    /**
     * Shows an indefinite snackbar whose RESTART action is handled by RestartClickListener. The
     * banner row is hidden before the snackbar appears.
     */
    private void popupSnackBarForCompleteUpdate() {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.ll_main_), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", new RestartClickListener(this));
        int actionColor = getResources().getColor(R.color.white);
        // Depends on the snackbar view's first child being its SnackbarContentLayout; if it were
        // not, the cast below would throw ClassCastException.
        View snackbarView = ((ViewGroup) snackbar.getView()).getChildAt(0);
        ((SnackbarContentLayout) snackbarView).getActionView().setTextColor(actionColor);
        this.bannerLayout.setVisibility(View.GONE);
        snackbar.show();
    }

}
