/*
 * Robolectric tests that drive WhatsappActivity over real files. Each test writes images or videos
 * with chosen modification times into status or saved folders under a shadowed external storage,
 * and the preferences point the app at those folders as tree URIs of StatusDocumentsProvider.
 * setUp must run before start(), because the activity reads the granted permissions, the
 * registered provider and the committed tree preferences while it is built. Files and preferences
 * survive between tests, so setUp clears the preferences and clean() empties the folders both
 * before and after each test. Loading and saving finish after the triggering call returns, so
 * tests advance the main looper through waitFor, click, tap or timed idles before asserting.
 */
package gb.whatsapp.version.statussaver.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.statussaver.fragments.MediaPlayFragment;
import gb.whatsapp.version.statussaver.statussaver.fragments.MediaPlaySavedFragment;
import gb.whatsapp.version.statussaver.statussaver.fragments.MediaSliderBottomsheetFragment;
import gb.whatsapp.version.statussaver.statussaver.fragments.MediaSliderSavedFragment;
import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappRecentImagesFragment;
import gb.whatsapp.version.statussaver.statussaver.models.VideoModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import utils.PreferenceStore;
import utils.StatusFolders;

/**
 * The drawer's source switch and the status viewer, through WhatsappActivity as the home card
 * opens it, over status folders granted as the app stores a picked tree.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusViewerTest {

    /**
     * These paths are relative to storage, not absolute: clean and write resolve any path not
     * starting with "/" against storage, and tree prefixes it with "primary:" to form the document
     * id.
     */
    private static final String WHATSAPP = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    private static final String BUSINESS = "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses";
    /**
     * Absolute, unlike the status folders, so clean and write use it as it is.
     */
    private final File savedFolder = new File(StatusFolders.savedFolderPath);
    /**
     * Three levels above the save folder, so a savedFolderPath of /a/b/c/d gives /a. getParentFile
     * returns null past the root, so the path needs at least three parents or the test class
     * cannot be constructed.
     */
    private final File storage = savedFolder.getParentFile().getParentFile().getParentFile();
    /**
     * Kept so a test can recreate the activity; activity must then be read from it again, because
     * recreate yields a new instance.
     */
    private ActivityController<WhatsappActivity> controller;
    private WhatsappActivity activity;

    @Before
    public void setUp() throws Exception {
        // the save folder is fixed at first use, so the storage under it is kept for every test
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any activity is built, so permission checks against
        // StatusFolders.storagePermissions pass during setup.
        shadowOf(app).grantPermissions(StatusFolders.storagePermissions);
        StatusDocumentsProvider.register();
        // The clear and the puts share one editor; on commit SharedPreferences applies clear
        // first, so the two tree keys survive while anything a previous test stored is dropped.
        // commit writes synchronously, unlike apply, so the values are in place before start()
        // builds the activity.
        SharedPreferences.Editor prefs = PreferenceStore.getInstance(app).prefs.edit().clear();
        prefs.putString("watreeuri", tree(WHATSAPP)).putString("wabfolder", tree(BUSINESS)).commit();
        // Called here as well as after each test, because its mkdirs also creates the folders that
        // write relies on.
        clean();
    }

    /** Empties the status and save folders, which outlive a test. */
    @After
    public void clean() {
        // The save folder path is absolute and the status folders are relative, hence the check
        // for a leading slash.
        for (String folder : new String[]{WHATSAPP, BUSINESS, savedFolder.getPath()}) {
            File dir = folder.startsWith("/") ? new File(folder) : new File(storage, folder);
            // Without mkdirs, a missing folder makes listFiles return null and the loop throw.
            dir.mkdirs();
            // Deletes direct entries only, and File.delete fails on a non-empty subfolder, so the
            // folders must hold plain files only.
            for (File old : dir.listFiles()) {
                old.delete();
            }
        }
    }

    /**
     * Builds a tree URI on the provider's authority whose document id is "primary:" followed by
     * the given relative folder. The result is stored as a string preference, as a picked tree
     * would be.
     */
    private static String tree(String folder) {
        return DocumentsContract.buildTreeDocumentUri(StatusDocumentsProvider.AUTHORITY, "primary:" + folder).toString();
    }

    /**
     * Runs the activity through create, start and resume, then takes page 1 of its fragments as
     * the recent images list. A non-null adapter signals that the first load finished; tests that
     * reload later null it again, so the next wait sees a fresh load.
     */
    private WhatsappRecentImagesFragment start() throws Exception {
        controller = Robolectric.buildActivity(WhatsappActivity.class).setup();
        activity = controller.get();
        WhatsappRecentImagesFragment images = (WhatsappRecentImagesFragment) activity.fragments.get(1);
        waitFor(() -> images.adapter != null);
        return images;
    }

    /**
     * Paths starting with "/" are used as they are, and others go under storage. The file holds
     * its own name as bytes, so it is never empty. Its modification time sets its place in the
     * lists, which the tests expect newest first.
     */
    private File write(String folder, String name, long modified) throws Exception {
        File file = new File(folder.startsWith("/") ? new File(folder) : new File(storage, folder), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        file.setLastModified(modified);
        return file;
    }

    /**
     * Polls up to 300 times with a 10 ms sleep, about 3 s in all, and idles the main looper each
     * round so results posted from other threads get delivered. If the condition never holds, the
     * final assert fails the test instead of letting it continue on stale state.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Idles after the click so that work the handler posted to the main looper has run before the
     * caller asserts.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Content URI paths escape "/" inside document ids as %2F, so the path is decoded before
     * taking the part after the last slash. For example, "x%2Fwa.jpg" becomes "x/wa.jpg" and
     * yields "wa.jpg"; plain file paths pass through unchanged.
     */
    private static String name(String path) {
        String decoded = Uri.decode(path);
        return decoded.substring(decoded.lastIndexOf('/') + 1);
    }

    private String source() {
        return ((TextView) activity.findViewById(R.id.tv_active_source)).getText().toString();
    }

    /**
     * Robolectric records the resource id a drawable was created from, which lets the test compare
     * the icon against a drawable resource.
     */
    private int icon() {
        return shadowOf(activity.appIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void drawerSwitchesSourceAndTheLabelIconAndListFollow() throws Exception {
        // Both folders get equal times, so only the chosen source decides which file is listed
        // first.
        write(WHATSAPP, "wa.jpg", 1_000_000L);
        write(BUSINESS, "business.jpg", 1_000_000L);
        WhatsappRecentImagesFragment images = start();
        assertEquals("wa.jpg", name(images.images.get(0).getStr_path()));

        // Nulled so that waitFor below passes only once the switch has built a new adapter, not on
        // the adapter left from start().
        images.adapter = null;
        click(R.id.ll_menu_wab);
        assertEquals("WhatsApp Business", source());
        assertEquals(R.drawable.ic_source_whatsapp_business, icon());
        // Exactly one of the two drawer items must be marked selected.
        assertTrue(activity.whatsappBusinessMenu.isSelected() && !activity.whatsappMenu.isSelected());
        waitFor(() -> images.adapter != null);
        assertEquals("business.jpg", name(images.images.get(0).getStr_path()));

        images.adapter = null;
        click(R.id.ll_menu_wa);
        waitFor(() -> images.adapter != null);
        assertEquals("WhatsApp", source());
        assertEquals(R.drawable.ic_source_whatsapp, icon());
        assertEquals("wa.jpg", name(images.images.get(0).getStr_path()));

        // No wait for a reload here: only the label, the icon and the stored source index, 2 for
        // GB WhatsApp, are checked.
        click(R.id.ll_menu_gbwa);
        assertEquals("GB WhatsApp", source());
        assertEquals(R.drawable.ic_source_gbwhatsapp, icon());
        assertEquals(2, PreferenceStore.getInstance(activity).prefs.getInt("currentstatussource", 0));
    }

    @Test
    public void tappingAStatusOpensTheViewerWhichShowsSharesAndSavesIt() throws Exception {
        // Newest first, the images list is new.jpg then old.jpg, and clip.mp4 belongs to the
        // videos page only.
        write(WHATSAPP, "old.jpg", 1_000_000L);
        write(WHATSAPP, "new.jpg", 2_000_000L);
        write(WHATSAPP, "clip.mp4", 3_000_000L);
        WhatsappRecentImagesFragment images = start();
        // Position 1 is old.jpg, so the viewer opens on page 1 of its two image pages and the
        // later save must create old.jpg.
        tap(images.recyclerView, 1);
        MediaSliderBottomsheetFragment viewer = (MediaSliderBottomsheetFragment)
                activity.getSupportFragmentManager().findFragmentByTag("media_slider");
        assertEquals(2, viewer.pagerAdapter.getCount());
        assertEquals(1, viewer.viewPager.getCurrentItem());
        MediaPlayFragment page = (MediaPlayFragment) viewer.pagerAdapter.getItem(1);
        // The image reaches the page after it is shown, so the test waits for a drawable.
        waitFor(() -> page.imageView.getDrawable() != null);

        viewer.shareButton.performClick();
        // The share button starts a chooser; the wrapped send intent carries the status URI as its
        // stream.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse(images.images.get(1).getStr_path()), share.getParcelableExtra(Intent.EXTRA_STREAM));
        viewer.shareToWhatsAppButton.performClick();
        Intent toWhatsapp = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", toWhatsapp.getPackage());
        assertEquals(Uri.parse(images.images.get(1).getStr_path()), toWhatsapp.getParcelableExtra(Intent.EXTRA_STREAM));
        viewer.downloadButton.performClick();
        // Advances the main looper's clock by 2 s so delayed results of the copy are delivered
        // before the file and the toast are checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(new File(savedFolder, "old.jpg").exists());
        assertEquals(activity.getString(R.string.successfully_saved), ShadowToast.getTextOfLatestToast());
        viewer.dismiss();

        // Page 2 is the videos list, whose only item is clip.mp4.
        activity.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        tap(activity.fragments.get(2).getView().findViewById(R.id.rv_fileList), 0);
        viewer = (MediaSliderBottomsheetFragment) activity.getSupportFragmentManager().findFragmentByTag("media_slider");
        MediaPlayFragment video = (MediaPlayFragment) viewer.pagerAdapter.getItem(0);
        // The player is created and set to play after the page shows, so the test waits for both.
        waitFor(() -> video.player != null && video.player.playWhenReady);
        assertEquals("clip.mp4", name(video.player.mediaItems.get(0).localConfiguration.uri.toString()));
        assertTrue(video.playerView.getPlayer() == video.player && video.player.prepared);
    }

    @Test
    public void savedViewerDeletesTheShownStatus() throws Exception {
        // two.jpg is newer, so it sits first in the saved list and the viewer opened at position 0
        // shows it.
        write(savedFolder.getPath(), "one.jpg", 1_000_000L);
        File two = write(savedFolder.getPath(), "two.jpg", 2_000_000L);
        start();
        activity.viewPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        tap(activity.fragments.get(3).getView().findViewById(R.id.rv_fileList), 0);
        MediaSliderSavedFragment viewer = (MediaSliderSavedFragment)
                activity.getSupportFragmentManager().findFragmentByTag("media_slider_saved");
        MediaPlaySavedFragment page = (MediaPlaySavedFragment) viewer.pagerAdapter.getItem(0);
        assertEquals("two.jpg", name(page.mediaItem.getStr_path()));

        // After the delete, the pager drops that page and the current item moves to the remaining
        // one.jpg.
        viewer.deleteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(two.exists());
        assertEquals(1, viewer.pagerAdapter.getCount());
        assertEquals("one.jpg", name(viewer.mediaList.get(viewer.viewPager.getCurrentItem()).getStr_path()));
        assertEquals(activity.getString(R.string.successfully_deleted), ShadowToast.getTextOfLatestToast());
    }

    // a save that fails says so; both viewers, re-created with the screen (a turn of the device), still save and delete,
    // and a viewer closed before its message is safe
    @Test
    public void failedSaveSaysSo_recreatedViewersSaveAndDelete() throws Exception {
        // gone.jpg is newer, so position 0 opens it. It is deleted after the viewer opened, so the
        // copy finds no source and nothing appears in the save folder.
        File gone = write(WHATSAPP, "gone.jpg", 2_000_000L);
        write(WHATSAPP, "kept.jpg", 1_000_000L);
        File saved = write(savedFolder.getPath(), "saved.jpg", 1_000_000L);
        WhatsappRecentImagesFragment images = start();
        tap(images.recyclerView, 0);
        MediaSliderBottomsheetFragment viewer = (MediaSliderBottomsheetFragment)
                activity.getSupportFragmentManager().findFragmentByTag("media_slider");
        gone.delete();
        viewer.downloadButton.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(new File(savedFolder, "gone.jpg").exists());
        assertEquals(activity.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        viewer.dismiss();

        // Opens a second viewer on kept.jpg and then a saved viewer on saved.jpg, so both are
        // attached when the activity is recreated.
        tap(images.recyclerView, 1);
        activity.viewPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        tap(activity.fragments.get(3).getView().findViewById(R.id.rv_fileList), 0);
        // Recreation destroys the activity, and the fragment manager restores both viewers under
        // their tags, so they are looked up again on the new instance.
        controller.recreate();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        viewer = (MediaSliderBottomsheetFragment) activity.getSupportFragmentManager().findFragmentByTag("media_slider");
        viewer.downloadButton.performClick();
        // Dismissed before the looper runs, so the save's result arrives after the viewer has
        // closed and must still produce the file and the toast.
        viewer.dismiss();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(new File(savedFolder, "kept.jpg").exists());
        assertEquals(activity.getString(R.string.successfully_saved), ShadowToast.getTextOfLatestToast());

        MediaSliderSavedFragment savedViewer = (MediaSliderSavedFragment)
                activity.getSupportFragmentManager().findFragmentByTag("media_slider_saved");
        savedViewer.deleteButton.performClick();
        // The saved viewer follows the same order: the delete completes and reports after
        // dismissal.
        savedViewer.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saved.exists());
        assertEquals(activity.getString(R.string.successfully_deleted), ShadowToast.getTextOfLatestToast());
    }

    // the viewer screen says so when the copy of its status fails
    @Test
    public void viewerScreenSaysSoWhenTheCopyFails() {
        // Points at a path under storage that no test writes, so the copy has no source.
        VideoModel missing = new VideoModel();
        missing.setStr_path(new File(storage, "missing.jpg").getPath());
        missing.setMimeType("image");
        ArrayList<VideoModel> list = new ArrayList<>(Collections.singletonList(missing));
        // The activity reads the start position and the list of VideoModel items from these
        // extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaSliderActivity.class)
                .putExtra("Item_position", 0).putExtra("media_list", list);
        MediaSliderActivity viewer = Robolectric.buildActivity(MediaSliderActivity.class, intent).setup().get();
        viewer.downloadButton.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(viewer.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
    }

    private void tap(RecyclerView list, int position) {
        // Idling first lets the RecyclerView finish layout, so findViewByPosition returns the row
        // rather than null.
        shadowOf(Looper.getMainLooper()).idle();
        list.getLayoutManager().findViewByPosition(position).performClick();
        // Lets 100 ms of main looper time pass so the viewer the click opens is attached before
        // the caller looks it up by tag.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNotNull(list);
    }
}
