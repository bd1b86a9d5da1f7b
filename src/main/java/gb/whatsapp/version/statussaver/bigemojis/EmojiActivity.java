/*
 * Shows emoji categories as tabbed pages in a ViewPager and, when opened with ACTION_PICK, returns
 * the chosen emoji's Uri to the caller. The data comes from an EmojiRepository that is built in
 * one of two ways. If storage write permission is already held at start, EmojiLoadTask builds it
 * in the background. Otherwise setupTabs builds it on the UI thread once permission request 111 is
 * granted. The task also registers missing sticker packs and dismisses the shared LoadingDialog,
 * which onProgress fills from the repository's callbacks, and a local-database result in
 * onLoadFinished starts another task.
 */
package gb.whatsapp.version.statussaver.bigemojis;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import gb.whatsapp.version.statussaver.R;

import base.BaseActivity;

import androidx.core.content.ContextCompat;

import dialog.LoadingDialog;

import emoji.EmojiDatabase;
import emoji.EmojiLoadListener;

import app.emoji.PickResultCallback;

import app.stickers.EmojiCategory;
import app.stickers.StickerPagerAdapter;

import app.emoji.data.EmojiRepository;

import stickers.StickerPackStore;

import app.util.EmojiCategories;

import resume.ResumeHandler;

public class EmojiActivity extends BaseActivity implements EmojiLoadListener, PickResultCallback {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public LinearLayout bannerLayout;
    public FrameLayout adContainer;
    public AdView adView;

    /**
     * Assigned on the load task's background thread or in setupTabs, and read on the UI thread in
     * onPostExecute; if construction throws, it stays null or keeps its earlier value.
     */
    public EmojiRepository emojiData;
    public boolean isTablet;

    public StickerPagerAdapter pagerAdapter;
    public LoadingDialog loadingDialog;
    /**
     * Set once in onCreate from the launching intent and handed to each StickerPagerAdapter; in
     * pick mode onUriSelected ends the activity with a result.
     */
    public boolean isPickMode = false;

    /**
     * Indexed by tab position when icons are set, so the adapter must produce at most eleven tabs.
     * Index 0 holds the search icon, and index 1, the smiley icon, is the page selected first.
     */
    public int[] tabIcons = { R.drawable.ic_search, R.drawable.ic_smiley, R.drawable.ic_people,
                               R.drawable.ic_component, R.drawable.ic_animal, R.drawable.ic_food, 
                               R.drawable.ic_travel, R.drawable.ic_activity, R.drawable.ic_objects, 
                               R.drawable.ic_symbols, R.drawable.ic_flags };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The pages and the preview get their data from the load, not from saved state, so saved
        // fragments are not restored; the load below builds the pages again.
        super.onCreate(null);
        setContentView(R.layout.activity_main_);

        // Replace any earlier shared loading dialog with one bound to this activity
        LoadingDialog previous = LoadingDialog.instance;
        if (previous == null) {
            synchronized (LoadingDialog.class) {
                if (LoadingDialog.instance == null) {
                    LoadingDialog.instance = new LoadingDialog(this);
                }
            }
        } else {
            // Dismissing first keeps a dialog bound to an earlier activity from staying on screen
            // once the shared field points at the new one.
            previous.dismiss();
            LoadingDialog.instance = new LoadingDialog(this);
        }
        loadingDialog = LoadingDialog.instance;

        viewPager = findViewById(R.id.view_pager);
        adContainer = findViewById(R.id.ad_view_container);
        tabLayout = findViewById(R.id.tab_layout);
        bannerLayout = findViewById(R.id.llBanner);

        if(Intent.ACTION_PICK.equals(getIntent().getAction()))
            isPickMode = true;


        // Loading depends on this check. Without the permission, request 111 is made and
        // onRequestPermissionsResult later builds the tabs through setupTabs; with it, the
        // background task loads now.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, 111);
            }
        }
        else
        {
            try
            {
                new EmojiLoadTask().execute();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }

        // True for the large and xlarge screen-size buckets, because those constants sort above
        // normal; the page listeners read it when page 0 is selected.
        isTablet = (getApplicationContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;


        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.addView(adView);
        // The ad view is attached to its container while the banner row stays hidden.
        bannerLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the repository off the UI thread, then in onPostExecute wires the pager and tabs and
     * registers sticker packs. It keeps the activity in a field so PageSelectListener and
     * TabColorListener can reach it.
     */
    public class EmojiLoadTask extends AsyncTask<String, Integer, Long> {

        final EmojiActivity activity = EmojiActivity.this;

        @Override
        public Long doInBackground(String... params) {
            try {
                emojiData = new EmojiRepository(EmojiActivity.this, 2);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... values) {


        }

        @Override
        public void onPostExecute(Long result) {

            // Pages are built only when the repository loaded at least one emoji; otherwise
            // pagerAdapter keeps its previous value, which is null on a first load.
            if(emojiData != null && emojiData.allEmojis.size() > 0)
            {
                pagerAdapter = new StickerPagerAdapter(getSupportFragmentManager(), emojiData, EmojiActivity.this, isPickMode);

                viewPager.setAdapter(pagerAdapter);

                tabLayout.setupWithViewPager(viewPager);


                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    tabLayout.getTabAt(i).setIcon(tabIcons[i]);
                }

                TabColorListener tabColorListener = new TabColorListener(this, viewPager);
                tabLayout.addOnTabSelectedListener(tabColorListener);
            }


            // These two steps run whether or not an adapter was set above.
            viewPager.addOnPageChangeListener(new PageSelectListener(this));
            viewPager.setCurrentItem(1);

            try
            {
                final EmojiDatabase db = new EmojiDatabase(EmojiActivity.this);
                db.incrementAccessCount();

                for(int position = 1; position <= 11; position++)
                {
                    // Position 0 is skipped, so positions 1 to 11 are checked. If pagerAdapter is
                    // null this throws, and the catch below swallows it, so the dialog is still
                    // dismissed.
                    final EmojiCategory category = EmojiCategories.toGroup(pagerAdapter.getCategoryId(position));
                    final String identifier = StickerPagerAdapter.PACK_IDS[position];

                    StickerPackStore.loadPacks(EmojiActivity.this);
                    // A pack is added only when no pack with this position's identifier is found
                    // and the category id is not 1.
                    if (StickerPackStore.findPack(identifier, EmojiActivity.this) == null && pagerAdapter.getCategoryId(position) != 1) {
                        final Uri imageUri = pagerAdapter.getResourceUri(pagerAdapter.categoryIcons[position] , EmojiActivity.this);
                        pagerAdapter.addStickerPack(category.toString(), "Big Emojis", imageUri, "1", identifier, "false");
                    }
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            // Runs after the catch, so the progress dialog is dismissed even when loading or pack
            // registration failed.
            if(loadingDialog != null) {
                loadingDialog.dismiss();
            }

        }
    }


    /**
     * Pick-mode result: hands the Uri back with a read grant so the caller can open it, then
     * closes.
     */
    @Override
    public void onUriSelected(Uri uri) {
        final Intent intent = new Intent().setData(uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    @Override
    public void onProgress(final int progress) {


        // Multiplying before dividing keeps the fraction under integer division: 2011 gives
        // 2011*100/4022 = 50, while dividing first would give 0.
        final int percent = (progress * 100) / 4022;

        // The dialog is shown and updated through runOnUiThread, so each progress callback is
        // applied on the UI thread whatever thread reports it.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog dialog = loadingDialog;
                if(dialog != null) {
                    dialog.show();
                    dialog.progressBar.setProgress(percent);
                }
            }
        });

    }

    @Override
    public void onLoadFinished(boolean fromLocalDb) {

        // A result from the local database triggers a fresh EmojiLoadTask, which rebuilds the
        // pager from a new repository.
        if(fromLocalDb) {
            new EmojiLoadTask().execute();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only request code 44 with RESULT_OK is forwarded, and its data is passed through
        // unchanged as this activity's result.
        if(requestCode == 44 && resultCode == Activity.RESULT_OK)
        {
            setResult(Activity.RESULT_OK, data);
            finish();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // On a grant, the tabs are built synchronously through setupTabs; on a denial nothing
        // loads and the pager stays without an adapter.
        if(requestCode == 111
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {

            try
            {
                setupTabs();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // reset runs before handle on every resume, including the first one after onCreate.
        ResumeHandler.reset();
        ResumeHandler.handle(this);
    }

    /**
     * Synchronous counterpart of EmojiLoadTask, used after the permission grant. It builds the
     * repository on the UI thread and wires the pager and tabs, but registers no sticker packs and
     * does not dismiss the loading dialog. Any exception is caught and printed.
     */
    public final void setupTabs()
    {
        try
        {
            emojiData = new EmojiRepository(EmojiActivity.this, 2);

            if(emojiData.allEmojis.size() > 0)
            {
                pagerAdapter = new StickerPagerAdapter(getSupportFragmentManager(),
                    emojiData, EmojiActivity.this, isPickMode);
                viewPager.setAdapter(pagerAdapter);

                tabLayout.setupWithViewPager(viewPager);


                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    tabLayout.getTabAt(i).setIcon(tabIcons[i]);
                }
 

                // The current item is set before the listener is added, so this initial selection
                // does not reach onPageSelected.
                viewPager.setCurrentItem(1);
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                        // On page 0, tablets return at once; other positions are not examined.
                        if (position == 0) {
                            if (isTablet) return;
                            //noinspection ConstantConditions
                            if (getApplicationContext().getResources().getConfiguration().orientation !=
                                    Configuration.ORIENTATION_LANDSCAPE) {

                            }
                        }
                    }
                });


                TabLayout.ViewPagerOnTabSelectedListener tabListener = new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        viewPager.setCurrentItem(tab.getPosition());
                        // Selected icons are tinted yellow and unselected ones light green, the
                        // same colors TabColorListener uses.
                        tab.getIcon().setTint(ContextCompat.getColor(EmojiActivity.this, R.color.yellow));
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        if (tab != null)
                        tab.getIcon().setTint(ContextCompat.getColor(EmojiActivity.this, R.color.light_green));
                    }

                };
                tabLayout.addOnTabSelectedListener(tabListener);

            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
