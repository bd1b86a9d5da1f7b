/*
 * Runs the status tabs end to end over real files. Each test writes status files with chosen
 * modification times, starts WhatsappActivity and answers its folder picker with a tree URI served
 * by StatusDocumentsProvider. It then checks the lists, the selection bar, share, save and delete.
 * setUp resets the shared world before every test, because the app's statics would otherwise carry
 * folders, provider roots and preferences over. start() takes the image, video and saved fragments
 * from pager positions 1 to 3. startGranted() also grants the status tree and waits, while idling
 * the main looper, for both recent tabs to build their adapters.
 */
package gb.whatsapp.version.statussaver.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.statussaver.fragments.VideosDownloadPermissionListener;
import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappRecentImagesFragment;
import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappRecentVideosFragment;
import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappSavedFragment;
import gb.whatsapp.version.statussaver.statussaver.models.VideoModel;
import utils.PreferenceStore;
import utils.StatusFolders;

/**
 * The status tabs' jobs through WhatsappActivity as the home card opens it: statuses are files in
 * a folder the test hands back from the system tree picker as WhatsApp's ".Statuses" tree.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusListsTest {

    /**
     * Document id of the status folder on the primary volume; the provider maps it to the statuses
     * folder below.
     */
    private static final String STATUS_DOC = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    private final File savedFolder = new File(StatusFolders.savedFolderPath);
    // primary storage: the one the save folder was first placed on, as Robolectric moves it per test
    private final File storage = savedFolder.getParentFile().getParentFile().getParentFile();
    /**
     * Same relative path as STATUS_DOC, so files written here are the ones the provider lists.
     */
    private final File statuses = new File(storage, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
    private WhatsappActivity activity;
    private WhatsappRecentImagesFragment images;
    private WhatsappRecentVideosFragment videos;
    private WhatsappSavedFragment saved;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the app's statics (save folder, FileProvider roots, preference store) outlive a test
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        // FileProvider caches its path roots in a private static map; clearing it makes them
        // rebuilt against this test's storage.
        Field fileProviderRoots = FileProvider.class.getDeclaredField("sCache");
        fileProviderRoots.setAccessible(true);
        ((Map<?, ?>) fileProviderRoots.get(null)).clear();
        // Both folders are created if absent and emptied, so files from an earlier test never show
        // up in the lists.
        for (File dir : new File[]{statuses, savedFolder}) {
            dir.mkdirs();
            for (File file : dir.listFiles()) {
                file.delete();
            }
        }
        // Clears stored choices such as granted tree URIs and the status source, so each test
        // starts with no folder granted.
        PreferenceStore.getInstance(app).prefs.edit().clear().commit();
        StatusDocumentsProvider.register();
        // Installs packages under both names, as on a device that has both apps.
        for (String name : new String[]{"com.whatsapp", "com.whatsapp.w4b"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        // Registers a primary, emulated, mounted volume rooted at external storage, matching the
        // primary: prefix of the document ids.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                Environment.getExternalStorageDirectory(), "Internal", UserHandle.CURRENT, Environment.MEDIA_MOUNTED)
                .setIsPrimary(true).setIsEmulated(true).build());
        // Grants the storage permissions up front, so tests reach the folder picker without a
        // permission request.
        shadowOf(app).grantPermissions(StatusFolders.storagePermissions);
    }

    /**
     * The file's content is its own name, which lets the save test compare the copy byte for byte;
     * its modification time drives the newest-first order.
     */
    private static File write(File dir, String name, long modified) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        file.setLastModified(modified);
        return file;
    }

    private void start() {
        activity = Robolectric.buildActivity(WhatsappActivity.class).setup().get();
        images = (WhatsappRecentImagesFragment) activity.fragments.get(1);
        videos = (WhatsappRecentVideosFragment) activity.fragments.get(2);
        saved = (WhatsappSavedFragment) activity.fragments.get(3);
    }

    /** Taps Allow on a tab and answers the tree picker with the given folder. */
    private Intent pick(View tab, String documentId) {
        // Allow starts the tree picker for a result, and the result is delivered straight back
        // without any system UI; the picker intent is returned so tests can check its action and
        // initial URI.
        tab.findViewById(R.id.tv_allow).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        Uri tree = DocumentsContract.buildTreeDocumentUri(StatusDocumentsProvider.AUTHORITY, documentId);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(tree));
        return picker.intent;
    }

    private void startGranted() throws InterruptedException {
        start();
        pick(images.getView(), STATUS_DOC);
        // Both recent tabs build their adapters only after the grant has been handled, which
        // completes asynchronously.
        waitFor(() -> images.adapter != null && videos.adapter != null);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 300 rounds of 10 ms, about three seconds, idling the main looper each round
        // so posted results run; the final assert fails the test if the condition never held.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static List<String> names(List<? extends VideoModel> models) {
        List<String> names = new ArrayList<>();
        for (VideoModel model : models) {
            // Paths can be content URIs whose document id encodes its slashes, so decoding first
            // lets the cut at the last slash yield the file name.
            String path = Uri.decode(model.getStr_path());
            names.add(path.substring(path.lastIndexOf('/') + 1));
        }
        return names;
    }

    private static void touch(RecyclerView list, int position, boolean longPress) {
        // The item must already be laid out, or findViewByPosition returns null.
        View item = list.getLayoutManager().findViewByPosition(position);
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            // A second of looper time between down and up passes the long-press timeout.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click or selection callbacks the gesture posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String contextMessage() {
        return ((TextView) activity.findViewById(R.id.tv_context_message)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantingTheStatusFolder_listsPicturesAndVideosNewestFirst() throws Exception {
        write(statuses, "old.jpg", 1_000_000L);
        write(statuses, "new.jpg", 3_000_000L);
        write(statuses, "clip.mp4", 2_000_000L);
        start();
        // A folder other than the statuses tree is refused: the picker still opens at the status
        // path, and a dialog with a try-again button appears.
        Intent picker = pick(images.getView(), "primary:Download");
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        assertEquals("content://com.android.externalstorage.documents/document/primary%3A" + StatusFolders.whatsappStatusPath(),
                picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString());
        Dialog invalid = ShadowDialog.getLatestDialog();
        assertNotNull(invalid.findViewById(R.id.btn_try_again));
        invalid.findViewById(R.id.btn_try_again).performClick();

        pick(images.getView(), STATUS_DOC);
        waitFor(() -> images.adapter != null && videos.adapter != null);
        // Images are ordered by modification time, new.jpg at 3,000,000 before old.jpg at
        // 1,000,000; the mp4 appears in the videos tab only.
        assertEquals(Arrays.asList("new.jpg", "old.jpg"), names(images.images));
        assertEquals(2, images.recyclerView.getAdapter().getItemCount());
        assertEquals(Arrays.asList("clip.mp4"), names(videos.videoModels));
        assertEquals(View.GONE, images.permissionLayout.getVisibility());
    }

    @Test
    public void longPressSelects_selectAllSelectsEverything_backLeavesSelection() throws Exception {
        write(statuses, "a.jpg", 1_000_000L);
        write(statuses, "b.jpg", 2_000_000L);
        write(statuses, "c.png", 3_000_000L);
        startGranted();
        // A long press on the first item starts selection and shows the context bar; after that a
        // plain tap on another item adds it to the selection.
        touch(images.recyclerView, 0, true);
        assertTrue(images.images.get(0).isSelected());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_context_bar).getVisibility());
        assertEquals("1 selected", contextMessage());
        touch(images.recyclerView, 1, false);
        assertEquals("2 selected", contextMessage());
        click(R.id.ll_context_select_all);
        assertEquals("3 selected", contextMessage());

        // Back closes the context bar and clears both the selected and multiselect flags on every
        // item.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_context_bar).getVisibility());
        for (VideoModel model : images.images) {
            assertFalse(model.isSelected() || model.isMultiselectMode());
        }
    }

    @Test
    public void shareSendsTheSelectedStatuses() throws Exception {
        write(statuses, "a.jpg", 1_000_000L);
        write(statuses, "b.jpg", 2_000_000L);
        startGranted();
        touch(images.recyclerView, 0, true);
        touch(images.recyclerView, 1, false);
        click(R.id.ll_context_share);
        // The started intent is a chooser, so the send intent itself is read from its
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The streams are the selected items' own paths, in list order.
        assertEquals(Arrays.asList(images.images.get(0).getStr_path(), images.images.get(1).getStr_path()),
                Arrays.asList(uris.get(0).toString(), uris.get(1).toString()));
    }

    @Test
    public void saveCopiesTheSelectionToTheSaveFolderAndTheSavedTab() throws Exception {
        write(statuses, "a.jpg", 1_000_000L);
        write(statuses, "clip.mp4", 2_000_000L);
        // Registers a duration for the video copy the save will create in the save folder, so
        // metadata reads on that file succeed.
        ShadowMediaMetadataRetriever.addMetadata(Uri.fromFile(new File(savedFolder, "clip.mp4")).toString(),
                android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        startGranted();
        touch(images.recyclerView, 0, true);
        click(R.id.ll_context_download);
        // Two seconds of looper time let the copy finish and the result dialog appear.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The copy holds the same bytes as the source, which write() set to the file name.
        assertEquals("a.jpg", new String(Files.readAllBytes(new File(savedFolder, "a.jpg").toPath())));
        assertEquals(" 1 images downloaded", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString());

        activity.onBackPressed();
        // Pager position 2 is the videos tab.
        activity.viewPager.setCurrentItem(2);
        touch(videos.recyclerView, 0, true);
        click(R.id.ll_context_download);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(new File(savedFolder, "clip.mp4").exists());
        // The saved tab now lists both copies, the video before the image.
        assertEquals(Arrays.asList("clip.mp4", "a.jpg"), names(saved.savedVideos));
        assertEquals(2, saved.recyclerView.getAdapter().getItemCount());
        assertEquals(" 1 images downloaded", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString());
    }

    @Test
    public void deleteRemovesTheSelectedRecentAndSavedStatuses() throws Exception {
        write(statuses, "a.jpg", 1_000_000L);
        write(statuses, "b.jpg", 2_000_000L);
        write(savedFolder, "s1.jpg", 1_000_000L);
        write(savedFolder, "s2.png", 2_000_000L);
        startGranted();
        // Position 0 is b.jpg, the newer status, so deleting it leaves only a.jpg.
        touch(images.recyclerView, 0, true);
        click(R.id.ll_context_delete);
        assertFalse(new File(statuses, "b.jpg").exists());
        assertEquals(Arrays.asList("a.jpg"), names(images.images));
        assertEquals(1, images.recyclerView.getAdapter().getItemCount());

        activity.onBackPressed();
        // Pager position 3 is the saved tab; idling lets it settle before its list is touched.
        activity.viewPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        // In the saved tab position 1 is s1.jpg, older than s2.png, so that is the file deleted.
        touch(saved.recyclerView, 1, true);
        click(R.id.ll_context_delete);
        assertFalse(new File(savedFolder, "s1.jpg").exists());
        assertEquals(Arrays.asList("s2.png"), names(saved.savedVideos));
        assertEquals(1, saved.recyclerView.getAdapter().getItemCount());
    }

    // granted permissions run the videos tab's delete, which throws nothing
    @Test
    public void grantedPermissionsRunTheVideosDelete() throws Exception {
        startGranted();
        // Calls the listener with a granted result directly, without any permission request.
        new VideosDownloadPermissionListener(videos).onActivityResult(Collections.singletonMap("write", true));
    }

    @Test
    public void savedTabListsSavedStatusesNewestFirstAndRefreshesOnSwipe() throws Exception {
        write(savedFolder, "old.jpg", 1_000_000L);
        write(savedFolder, "clip.mp4", 3_000_000L);
        write(savedFolder, "notes.txt", 4_000_000L);
        ShadowMediaMetadataRetriever.addMetadata(Uri.fromFile(new File(savedFolder, "clip.mp4")).toString(),
                android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        start();
        // notes.txt is left out although it is the newest; clip.mp4 at 3,000,000 comes before
        // old.jpg at 1,000,000.
        assertEquals(Arrays.asList("clip.mp4", "old.jpg"), names(saved.savedVideos));
        assertEquals("video", saved.savedVideos.get(0).getMimeType());
        assertEquals(2, saved.recyclerView.getAdapter().getItemCount());

        write(savedFolder, "new.png", 5_000_000L);
        // The refresh listener is read from SwipeRefreshLayout's private field and called, as a
        // swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(saved.swipeRefresh)).onRefresh();
        assertEquals(Arrays.asList("new.png", "clip.mp4", "old.jpg"), names(saved.savedVideos));
        assertEquals(3, saved.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void eachSourceOpensAndKeepsItsOwnFolder_businessNeedsItsOwn() throws Exception {
        // With source 1 the picker opens at the business status path; a grant of the regular
        // status tree is stored under wabfolder, leaves watreeuri empty and keeps the permission
        // layout showing.
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().putInt("currentstatussource", 1).apply();
        start();
        Intent picker = pick(images.getView(), STATUS_DOC);
        assertTrue(picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString()
                .endsWith("%3A" + StatusFolders.businessStatusPath()));
        String whatsappTree = DocumentsContract.buildTreeDocumentUri(StatusDocumentsProvider.AUTHORITY, STATUS_DOC).toString();
        assertEquals(whatsappTree, PreferenceStore.getInstance(activity).prefs.getString("wabfolder", ""));
        assertEquals("", PreferenceStore.getInstance(activity).prefs.getString("watreeuri", ""));
        assertEquals(View.VISIBLE, images.permissionLayout.getVisibility());

        File business = new File(storage, "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses");
        business.mkdirs();
        write(business, "b.jpg", 1_000_000L);
        // Granting the business statuses folder itself loads its one status.
        pick(images.getView(), "primary:Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses");
        waitFor(() -> images.adapter != null);
        assertEquals(Arrays.asList("b.jpg"), names(images.images));
    }

    @Test
    public void imagesKeepPicturesAndVideosKeepMp4AndGif() throws Exception {
        // Only jpg and png go to images and only mp4 and gif to videos; the txt file and .nomedia
        // appear in neither list.
        for (String name : new String[]{"a.jpg", "b.png", "c.mp4", "d.gif", "e.txt", ".nomedia"}) {
            write(statuses, name, 1_000_000L);
        }
        startGranted();
        // Sorted because every file has the same modification time, so list order is not what is
        // checked.
        assertEquals(Arrays.asList("a.jpg", "b.png"), sorted(names(images.images)));
        assertEquals(Arrays.asList("c.mp4", "d.gif"), sorted(names(videos.videoModels)));
        assertEquals("video", videos.videoModels.get(0).getMimeType());
    }

    private static List<String> sorted(List<String> names) {
        // Sorts in place by natural order and returns the same list.
        names.sort(null);
        return names;
    }

    @Test
    public void saveFolderPickerAcceptsOnlyWaMedia() throws Exception {
        startGranted();
        // Drives the images tab's folder launcher directly: a Download tree is refused with the
        // try-again dialog and leaves permissionGranted null, while the WA_MEDIA folder under
        // Download sets it to TRUE.
        images.mediaAccessLauncher.launch(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildTreeDocumentUri(StatusDocumentsProvider.AUTHORITY, "primary:Download")));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_try_again));
        assertEquals(null, images.adapter.permissionGranted);

        images.mediaAccessLauncher.launch(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE));
        picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(
                DocumentsContract.buildTreeDocumentUri(StatusDocumentsProvider.AUTHORITY, "primary:Download/statusSaverAM/WA_MEDIA")));
        assertEquals(Boolean.TRUE, images.adapter.permissionGranted);
    }
}
