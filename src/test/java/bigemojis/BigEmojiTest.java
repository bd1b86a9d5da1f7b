/*
 * Drives the emoji screens end to end under Robolectric. Each test starts a local file server for
 * emoji images, opens the intro or emoji activity, and waits on the main looper for the background
 * database fill. It then works the pager, search, preview, share, pick and sticker features
 * through their views and checks what they show, store or send. Helpers find pages by category,
 * read grid cells through the adapter and poll with waitFor. The emoji.base.url property points
 * downloads at the local server and is cleared after each test.
 */
package bigemojis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import app.emoji.EmojiListFragment;
import app.emoji.EmojiPreviewFragment;
import app.emoji.EmojiSearchFragment;
import app.emoji.data.EmojiRepository;
import app.emoji.model.EmojiDetails;
import app.stickers.EmojiCategory;
import dialog.LoadingDialog;
import dialog.ShareDialog;
import emoji.EmojiDatabase;
import emoji.EmojiUtils;
import emoji.SvgFileHelper;
import emojiserver.EmojiFileServer;
import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.bigemojis.EmojiActivity;
import gb.whatsapp.version.statussaver.bigemojis.IntroActivity;
import gb.whatsapp.version.statussaver.bigemojis.models.LabeledIntent;
import app.stickers.ShareIntentAdapter;
import app.stickers.StickerPagerAdapter;
import gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode.StickerContentProvider;
import gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode.StickerPack;
import gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode.StickerPackListActivity;
import stickers.StickerPackStore;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric gives each test a fresh application, so preferences, databases and shadows start
 * empty, while static fields such as the provider cache carry over between tests.
 */
@RunWith(RobolectricTestRunner.class)
public class BigEmojiTest {
    /**
     * Permissions, the package manager, system services and toasts are all reached through this
     * shadowed application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void serveImagesOverWifi() throws IOException {
        // Each default network is named WIFI or MOBILE after its numeric type, so app code that
        // checks the name sees a real connection kind.
        for (NetworkInfo info : networks()) {
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        // FileProvider keeps each authority's folders statically; each test has its own folders.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Port 0 lets the system pick a free port, which is read back from the server's address.
        server = EmojiFileServer.start(new File("stubs/emojiserver/files"), 0);
        // Image requests made during a test go to this server through the emoji.base.url property.
        System.setProperty("emoji.base.url", "http://localhost:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        // The property is cleared too, so no later test points at a stopped server.
        server.stop(0);
        System.clearProperty("emoji.base.url");
    }

    /** The device's networks, named by type as Android names them (Robolectric leaves the names out). */
    private NetworkInfo[] networks() {
        return ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo();
    }

    /** Idles the main looper until the condition holds, while the app's background tasks run. */
    private static void waitFor(BooleanSupplier condition) {
        // At most 500 rounds of idling plus a 20 ms sleep, about ten seconds, give background
        // threads time to finish and post their results to the main thread.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Checked once more after the loop, so a timeout fails with a message instead of passing
        // silently.
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static int keywordRows(EmojiActivity activity) {
        // Reads 0 until emojiData exists, so polling can start before the fill creates it.
        return activity.emojiData == null ? 0 : keywordRows(activity.emojiData.dbHelper);
    }

    private static int keywordRows(SQLiteOpenHelper db) {
        // Counts rows whose keywords are set; any nonzero count means the keyword stage has
        // written.
        Cursor c = db.getReadableDatabase()
                .rawQuery("SELECT COUNT(*) FROM EMOJIS WHERE emoji_keywords IS NOT NULL", null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    /** The emoji screen as the intro opens it, with its first fill (emojis and keywords) done. */
    private EmojiActivity openEmojis(Intent intent) {
        // Granted before creation, as the intro would have left it.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EmojiActivity activity = Robolectric.buildActivity(EmojiActivity.class, intent).setup().get();
        // Eleven tabs and at least one keyword row mark the first fill as finished.
        waitFor(() -> activity.tabLayout.getTabCount() == 11 && keywordRows(activity) > 0);
        return activity;
    }

    private static <T extends Fragment> T page(EmojiActivity activity, Class<T> type, int category) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Matches by class and category among fragments the pager has attached, so a page must
            // be created (pager moved, looper idled) before it can be found. The cast assumes the
            // requested type is an EmojiListFragment.
            if (type.isInstance(f) && ((EmojiListFragment) f).category == category) return type.cast(f);
        }
        throw new AssertionError("no page " + category);
    }

    private static List<String> shown(GridView grid) {
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Builds each cell through the adapter with no recycled view, so it lists every item
            // rather than just those on screen, and it expects TextView cells.
            cells.add(((TextView) grid.getAdapter().getView(i, null, grid)).getText().toString());
        }
        return cells;
    }

    private static List<String> search(EmojiSearchFragment search, String query) {
        // Submitting calls the query listener at once, and the grid is read right after, so the
        // search must fill it synchronously.
        search.searchView.setQuery(query, true);
        return shown(search.gridView);
    }

    /** Taps the cell showing character on the page of the given category and waits for its preview. */
    private static EmojiPreviewFragment preview(EmojiActivity activity, int category, String character) {
        activity.viewPager.setCurrentItem(category - 1);
        // Idling lets the pager attach the page for that item before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = page(activity, EmojiListFragment.class, category).gridView;
        int position = shown(grid).indexOf(character);
        // The child index matches the adapter position only while the grid is unscrolled, as it is
        // on a fresh page.
        grid.performItemClick(grid.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        // The preview must be shown under this tag for the lookup to find it.
        EmojiPreviewFragment fragment = (EmojiPreviewFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("EmojiDetailsDialogFragment");
        assertNotNull(fragment);
        return fragment;
    }

    private static void waitForImage(EmojiPreviewFragment fragment) {
        // The task row turning visible is taken as the sign that the image has loaded.
        waitFor(() -> fragment.tasksLayout.getVisibility() == View.VISIBLE);
    }

    // intro slides, permission as the user grants it, first fill with its dialog; next time no intro
    @Test
    public void introLeadsToFilledEmojiScreenAndIsSkippedNextTime() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        View next = intro.findViewById(R.id.linear_layout_next);
        // Two taps move through the slides; the third, on the CONTINUE button, asks for the
        // storage permission.
        next.performClick();
        next.performClick();
        assertEquals("CONTINUE", intro.nextButton.getText().toString());
        next.performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(intro).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric does not answer permission requests, so the test grants the permission and
        // delivers the result by hand.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        intro.onRequestPermissionsResult(111, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent started = shadowOf(intro).getNextStartedActivity();
        assertEquals(EmojiActivity.class.getName(), started.getComponent().getClassName());

        EmojiActivity emojis = openEmojis(started);
        // The fill loads 35 emojis; the loading dialog was shown while it ran and dismissed when
        // it ended.
        assertEquals(35, emojis.emojiData.allEmojis.size());
        assertTrue(ShadowDialog.getShownDialogs().contains(emojis.loadingDialog));
        assertFalse(emojis.loadingDialog.isShowing());

        // A second intro, with the state the first run left behind, finishes at once and opens the
        // emoji screen.
        IntroActivity again = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(EmojiActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    // each tab lists its group's emojis, in the chosen tone only
    @Test
    public void tabsListTheirGroupInTheChosenTone() {
        EmojiActivity activity = openEmojis(new Intent());
        // The screen opens on item 1, one step past the search page at item 0.
        assertEquals(1, activity.viewPager.getCurrentItem());
        // Each list holds three emojis, with no toned variants beside them.
        assertEquals(Arrays.asList("😀", "😂", "😍"), shown(page(activity, EmojiListFragment.class, 2).gridView));
        activity.tabLayout.getTabAt(2).select();
        // Idling after each tab switch lets the pager attach that page.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("👋", "👍", "🙏"), shown(page(activity, EmojiListFragment.class, 3).gridView));
        activity.tabLayout.getTabAt(10).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("🏁", "🚩", "🇺🇳"), shown(page(activity, EmojiListFragment.class, 11).gridView));
    }

    // search by keyword and by the character; an empty query lists nothing
    @Test
    public void searchFindsByKeywordAndCharacter() {
        EmojiActivity activity = openEmojis(new Intent());
        activity.viewPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        EmojiSearchFragment search = page(activity, EmojiSearchFragment.class, 0);
        // Two emojis carry the keyword; pasting a character finds that emoji itself.
        assertEquals(Arrays.asList("😀", "😍"), search(search, "smile"));
        assertEquals(Arrays.asList("🐶"), search(search, "🐶"));
        // Clearing the query without submitting and then collapsing the view leaves the grid
        // empty.
        search.searchView.setQuery("", false);
        search.searchView.setIconified(true);
        assertEquals(Collections.emptyList(), shown(search.gridView));
    }

    // the preview downloads the image from the file server, caches it and shows it; offline with no copy it says so
    @Test
    public void previewDownloadsCachesAndShowsImageAndSaysWhenOffline() {
        EmojiActivity activity = openEmojis(new Intent());
        // The first preview downloads from the local server and caches the file under its source
        // folder.
        EmojiPreviewFragment fragment = preview(activity, 2, "😂");
        waitForImage(fragment);
        assertEquals(1, fragment.previewPager.getAdapter().getCount());
        assertNotNull(fragment.images.get(0));
        assertTrue(new File(SvgFileHelper.FOLDER + "TWITTER/1f602.svg").isFile());
        fragment.dismiss();

        // With every network disconnected, the cached emoji still previews, but one that was never
        // downloaded shows the offline notice.
        for (NetworkInfo info : networks()) shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        EmojiPreviewFragment cached = preview(activity, 2, "😂");
        assertEquals(1, cached.previewPager.getAdapter().getCount());
        cached.dismiss();
        EmojiPreviewFragment offline = preview(activity, 2, "😍");
        assertEquals(View.VISIBLE, offline.notificationLayout.getVisibility());
        assertEquals("Internet connection required to load assets", offline.messageText.getText().toString());
    }

    // share: the sheet lists the image targets; a tap sends the image's content URI
    @Test
    public void shareSendsImageToChosenTarget() throws Exception {
        // Two activities that accept ACTION_SEND for images are registered, so the share sheet has
        // targets to list besides com.whatsapp, which is expected even though it is not registered
        // here.
        for (String pkg : new String[]{"com.example.chat", "com.example.mail"}) {
            ComponentName target = new ComponentName(pkg, pkg + ".Share");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(target);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addDataType("image/*");
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(target, filter);
        }
        EmojiActivity activity = openEmojis(new Intent());
        EmojiPreviewFragment fragment = preview(activity, 5, "🐶");
        waitForImage(fragment);
        fragment.shareButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShareDialog sheet = (ShareDialog) fragment.getChildFragmentManager().getFragments().get(0);
        ShareIntentAdapter targets = (ShareIntentAdapter) sheet.intentsView.getAdapter();
        List<String> packages = new ArrayList<>();
        for (LabeledIntent t : targets.intents) packages.add(t.packageName);
        assertTrue(packages.containsAll(Arrays.asList("com.whatsapp", "com.example.chat", "com.example.mail")));

        int mail = packages.indexOf("com.example.mail");
        RecyclerView list = sheet.intentsView;
        // A RecyclerView creates view holders only after measure and layout, so the row can then
        // be found and tapped.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 300);
        list.findViewHolderForAdapterPosition(mail).itemView.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.example.mail", sent.getComponent().getPackageName());
        // The image goes out as a content URI of the app's provider, with read permission granted
        // to the receiver.
        Uri image = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        assertEquals("gb.whatsapp.version.statussaver.provider", image.getAuthority());
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    // pick mode returns the chosen image's URI
    @Test
    public void pickModeReturnsChosenImageUri() {
        // ACTION_PICK puts the screen in pick mode, where tapping the preview image returns a
        // result instead of sharing.
        EmojiActivity activity = openEmojis(new Intent(Intent.ACTION_PICK));
        EmojiPreviewFragment fragment = preview(activity, 6, "🍕");
        waitForImage(fragment);
        // Laid out so the pager has a child page to tap.
        fragment.previewPager.measure(0, 0);
        fragment.previewPager.layout(0, 0, 500, 500);
        fragment.previewPager.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Uri picked = shadowOf(activity).getResultIntent().getData();
        assertEquals("gb.whatsapp.version.statussaver.provider", picked.getAuthority());
        assertTrue(picked.getPath().endsWith(".png"));
    }

    // the shown image goes into its category's pack, which survives a restart; the pack row opens the pack list
    @Test
    public void addsShownImageToItsCategorysPack() throws Exception {
        EmojiActivity activity = openEmojis(new Intent());
        EmojiPreviewFragment fragment = preview(activity, 5, "🐱");
        waitForImage(fragment);
        // The pack named in the toast is the one for category 5, which is index 4 of PACK_IDS.
        fragment.addStickerButton.performClick();
        assertEquals("Emoji added to the Animals & Nature sticker pack", ShadowToast.getTextOfLatestToast());
        // Clearing the in-memory packs makes findPack read the pack back from storage, as after a
        // restart.
        StickerPackStore.packs.clear();
        StickerPack pack = StickerPackStore.findPack(StickerPagerAdapter.PACK_IDS[4], app);
        assertEquals("Animals & Nature", pack.name);
        assertEquals(1, pack.stickers.size());
        // Opening and closing the streams shows that the provider serves both the sticker and the
        // tray image.
        app.getContentResolver().openInputStream(pack.stickers.get(0).uri).close();
        app.getContentResolver().openInputStream(StickerContentProvider.assetUri(pack.identifier, StickerPack.TRAY_IMAGE_FILE)).close();

        // Laid out so the pack list has a row to tap.
        fragment.stickerPackList.measure(0, 0);
        fragment.stickerPackList.layout(0, 0, 1000, 100);
        fragment.stickerPackList.getChildAt(0).performClick();
        assertEquals(StickerPackListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // the screen re-created (a turn of the device) builds its pages again, and search still works
    @Test
    public void recreatedScreenBuildsItsPagesAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<EmojiActivity> controller = Robolectric.buildActivity(EmojiActivity.class).setup();
        waitFor(() -> controller.get().tabLayout.getTabCount() == 11 && keywordRows(controller.get()) > 0);
        // recreate destroys the activity and builds a new one from its saved state, so the
        // restored fragments must get their data again.
        controller.recreate();
        // The new activity comes from the controller; the earlier reference still points at the
        // destroyed one.
        EmojiActivity activity = controller.get();
        waitFor(() -> activity.tabLayout.getTabCount() == 11);
        assertEquals(Arrays.asList("😀", "😂", "😍"), shown(page(activity, EmojiListFragment.class, 2).gridView));
        activity.viewPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("😀", "😍"), search(page(activity, EmojiSearchFragment.class, 0), "smile"));
    }

    // the fill counts as done only once it ends, and it ends with its keywords even when its screen is gone
    @Test
    public void fillIsSavedOnlyWhenDoneAndEndsWithoutItsScreen() {
        EmojiActivity activity = Robolectric.buildActivity(EmojiActivity.class).setup().get();
        SharedPreferences state = app.getSharedPreferences("EmojiDbPreferences", Context.MODE_PRIVATE);
        EmojiDatabase db = new EmojiDatabase(activity);
        // Right after setup the flag is still false: it is written only when the fill ends, not
        // when it starts.
        assertFalse(state.getBoolean("is_db_filled", false));
        waitFor(() -> state.getBoolean("is_db_filled", false) && keywordRows(db) > 0);
        AtomicBoolean keywordsDone = new AtomicBoolean();
        // SERIAL_EXECUTOR runs tasks in order, so once this no-op has run, every task queued
        // before it on that executor has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> keywordsDone.set(true));
        waitFor(keywordsDone::get);
        // With the keywords wiped, a load task given no screen (null) must still write them back.
        db.getWritableDatabase().execSQL("UPDATE EMOJIS SET emoji_keywords = NULL");
        db.new EmojiLoadTask(null).execute();
        waitFor(() -> keywordRows(db) > 0);
    }

    // a result with no data shows nothing, and a loading dialog shows without the shared one
    @Test
    public void emptyResultAndUnsharedLoadingDialog() {
        EmojiActivity activity = Robolectric.buildActivity(EmojiActivity.class).setup().get();
        new EmojiListFragment(false).onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertEquals(0, ShadowToast.shownToastCount());
        // LoadingDialog.instance is static and can survive earlier tests; clearing it covers the
        // case where no shared dialog exists yet.
        LoadingDialog.instance = null;
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.show();
        assertTrue(dialog.isShowing());
    }

    // a tone name maps to the stored tone, and a list keeps its group in the repository's tone only
    @Test
    public void toneAndGroupFilters() {
        String[] names = {"none", "light", "medium-light", "medium", "medium-dark", "dark"};
        for (int tone = 0; tone < names.length; tone++) {
            // Each name's position in the array is the index its parsed tone maps back to, from 0
            // for none to 5 for dark.
            assertEquals(tone, EmojiUtils.toneIndex(EmojiUtils.parseSkinTone(names[tone])));
        }
        EmojiActivity activity = openEmojis(new Intent());
        EmojiListFragment people = new EmojiListFragment(false);
        people.category = 3;
        people.repository = new EmojiRepository(activity, 5);
        // The fragment is never attached, so populateEmojis works from the repository alone.
        people.populateEmojis();
        List<String> codes = new ArrayList<>();
        for (app.emoji.model.EmojiItem item : people.emojis) codes.add(item.code);
        // Only the category 3 group is kept: its base emojis plus the one toned variant that the
        // repository's tone selects.
        assertEquals(Arrays.asList("1F44B", "1F44B 1F3FD", "1F44D", "1F64F"), codes);
        people.category = 1;
        // Switching to category 1 refills the list, which then holds nothing.
        people.populateEmojis();
        assertTrue(people.emojis.isEmpty());
    }

    // a query is split into \w words (matched in keywords or names) and single characters
    @Test
    public void queryMatchesWordsAndCharacters() {
        EmojiActivity activity = openEmojis(new Intent());
        activity.viewPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        EmojiSearchFragment search = page(activity, EmojiSearchFragment.class, 0);
        // Results follow the stored order, not the query's order; the word and the character each
        // add one match.
        assertEquals(Arrays.asList("🍎", "🍕"), search(search, "pizza🍎"));
        assertEquals(Arrays.asList("😀", "🐶"), search(search, "🐶😀"));
        assertEquals(Arrays.asList("🚗"), search(search, "automobile"));
        // An unknown word gives an empty grid, not an error.
        assertEquals(Collections.emptyList(), search(search, "xyz"));
    }

    // each source's file-name pattern, requested under the configured host
    @Test
    public void eachSourceRequestsItsFileName() throws IOException {
        List<String> paths = Collections.synchronizedList(new ArrayList<>());
        HttpServer recorder = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Every path gets a 404 with no body, so no source succeeds and the preview goes on to
        // request each one.
        recorder.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        recorder.start();
        // Replaces the address set in @Before; @After clears the property either way.
        System.setProperty("emoji.base.url", "http://localhost:" + recorder.getAddress().getPort() + "/");
        try {
            EmojiActivity activity = openEmojis(new Intent());
            EmojiPreviewFragment fragment = new EmojiPreviewFragment(activity);
            // A toned emoji is given so each file name shows how its source joins two codes and
            // which letter case it uses.
            fragment.details = new EmojiDetails("1F44B 1F3FB", "👋🏻", true, 3, 5, EmojiCategory.PEOPLE,
                    "waving hand: light skin tone", "waving hand: light skin tone", "1");
            fragment.show(activity.getSupportFragmentManager(), "preview");
            // Nine requests: four public emoji set paths and five filesrepo folders under one
            // repository.
            waitFor(() -> paths.size() == 9);
        } finally {
            recorder.stop(0);
        }
        List<String> expected = new ArrayList<>(Arrays.asList(
                "/googlefonts/noto-emoji/master/svg/emoji_u1f44b_1f3fb.svg",
                "/twitter/twemoji/master/assets/svg/1f44b-1f3fb.svg",
                "/hfg-gmuend/openmoji/master/color/svg/1F44B-1F3FB.svg",
                "/EmojiTwo/emojitwo/master/svg/1f44b-1f3fb.svg"));
        for (int i = 1; i <= 5; i++) expected.add("/example-user/emoji-assets/master/filesrepo" + i + "/1F44B_1F3FB.svg");
        // Both lists are sorted because the requests can arrive in any order.
        Collections.sort(expected);
        List<String> requested = new ArrayList<>(paths);
        Collections.sort(requested);
        assertEquals(expected, requested);
    }
}
