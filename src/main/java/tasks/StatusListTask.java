/*
 * Dispatches on which constructor was used. The images path runs off the UI thread: it rebuilds
 * the fragment's statusFiles and images lists and hands display to UpdateImageAdapterRunnable
 * through the fragment's uiHandler. The videos path changes views directly, so it must run on the
 * UI thread.
 */
package tasks;

import android.view.View;

import gb.whatsapp.version.statussaver.MyApp;
import gb.whatsapp.version.statussaver.statussaver.fragments.UpdateImageAdapterRunnable;
import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappRecentImagesFragment;
import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappRecentVideosFragmentNew;
import gb.whatsapp.version.statussaver.statussaver.models.UriFileModel;
import gb.whatsapp.version.statussaver.statussaver.models.VideoModel;

import java.util.ArrayList;
import java.util.Comparator;

import adapters.FileListAdapter;
import utils.PreferenceStore;

/**
 * The status tabs' list work, task 1 of each: for the Images tab, run on a worker thread, it
 * lists the granted folder's pictures newest first and posts UpdateImageAdapterRunnable to show them; for
 * the videos tab (New), posted to its handler, it shows the list its loader built.
 */
public class StatusListTask implements Runnable {

    private static final String[] IMAGE_EXTENSIONS = {".jpg", ".jpeg", ".png", ".webp"};

    private final WhatsappRecentImagesFragment imagesFragment;
    private final WhatsappRecentVideosFragmentNew videosFragment;

    public StatusListTask(WhatsappRecentImagesFragment fragment, int task) {
        this.imagesFragment = fragment;
        this.videosFragment = null;
    }

    public StatusListTask(WhatsappRecentVideosFragmentNew fragment, int task) {
        this.imagesFragment = null;
        this.videosFragment = fragment;
    }

    @Override
    public void run() {
        // Exactly one fragment field is non-null, set by whichever constructor was chosen.
        if (imagesFragment != null) {
            loadImages(imagesFragment);
        } else {
            showVideos(videosFragment);
        }
    }

    private static void loadImages(WhatsappRecentImagesFragment fragment) {
        ArrayList<VideoModel> images = new ArrayList<>();
        try {
            // Sorted newest first by last-modified time before filtering, so the images keep that
            // order.
            fragment.statusFiles = fragment.loadStatusFiles();
            fragment.statusFiles.sort(Comparator.comparingLong(UriFileModel::getLastModified).reversed());
            for (int i = 0; i < fragment.statusFiles.size(); i++) {
                String path = fragment.statusFiles.get(i).getUri().toString();
                if (isImage(path)) {
                    VideoModel model = new VideoModel();
                    model.setMimeType("image");
                    model.setSelected(false);
                    // New items take the fragment's current multiselect mode so they match the
                    // list already shown.
                    model.setMultiselectMode(fragment.multiselectMode);
                    model.setStr_path(path);
                    model.setStr_thumb("");
                    model.setDuration(0);
                    // The id is the position in the sorted statusFiles, not in images: if only
                    // entries 0 and 2 are pictures, their ids are 0 and 2.
                    model.setId(i);
                    images.add(model);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after an exception, so the list built so far, possibly empty, is always
        // published and the adapter update always posted.
        fragment.images = images;
        fragment.uiHandler.post(new UpdateImageAdapterRunnable(fragment));
    }

    private static boolean isImage(String path) {
        // Case-insensitive match on the end of the URI text: "IMG.JPG" counts, ".mp4" does not.
        String lower = path.toLowerCase();
        for (String extension : IMAGE_EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    private static void showVideos(WhatsappRecentVideosFragmentNew fragment) {
        try {
            // An empty list leaves the no-result text as it was; a non-empty one hides it and
            // raises the stored "apprating" counter, e.g. from 3 to 4, each time the list is
            // shown.
            if (fragment.videos.size() > 0) {
                fragment.noResultText.setVisibility(View.GONE);
                int ratingCount = PreferenceStore.getInstance(MyApp.instance).prefs.getInt("apprating", 0) + 1;
                PreferenceStore.getInstance(MyApp.instance).prefs.edit().putInt("apprating", ratingCount).apply();
            }
            FileListAdapter adapter = new FileListAdapter(fragment.getActivity(), fragment.videos);
            fragment.adapter = adapter;
            adapter.permissionRequester = fragment;
            fragment.recyclerView.setAdapter(adapter);
            // The progress layout is hidden only when every earlier step succeeded; an exception
            // leaves it visible.
            fragment.progressLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
