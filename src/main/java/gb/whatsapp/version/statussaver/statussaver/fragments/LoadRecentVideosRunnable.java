/*
 * Rebuilds the recent-videos fragment's data by writing its fields directly. It resets
 * videoModels, fills uriFiles through the fragment, sorts them newest first, and wraps each .mp4
 * or .gif entry in a VideoModel. It then posts UpdateVideoAdapterRunnable to the fragment's
 * handler to show the result.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.net.Uri;

import gb.whatsapp.version.statussaver.statussaver.models.UriFileModel;
import gb.whatsapp.version.statussaver.statussaver.models.VideoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;

public final class LoadRecentVideosRunnable implements Runnable {
    public final WhatsappRecentVideosFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        WhatsappRecentVideosFragment whatsappRecentVideosFragment = this.fragment;
        try {
            // Reset first, so a failure while loading still leaves an empty list for the adapter
            // step.
            whatsappRecentVideosFragment.videoModels = new ArrayList<>();
            whatsappRecentVideosFragment.uriFiles = whatsappRecentVideosFragment.loadUriFiles();
            if (whatsappRecentVideosFragment.uriFiles.size() > 0) {
                whatsappRecentVideosFragment.uriFiles.sort(Comparator.comparingLong(UriFileModel::getLastModified).reversed());
            }
            for (int i = 0; i < whatsappRecentVideosFragment.uriFiles.size(); i++) {
                UriFileModel uriFileModel = whatsappRecentVideosFragment.uriFiles.get(i);
                VideoModel videoModel = new VideoModel();
                File file = new File(uriFileModel.getUri().toString());
                // Only the extension of the file-URI string is checked, and GIFs are tagged with
                // the video MIME type as well.
                if (Uri.fromFile(file).toString().endsWith(".mp4") || Uri.fromFile(file).toString().endsWith(".gif")) {
                    videoModel.setMimeType("video");
                    videoModel.setSelected(false);
                    videoModel.setMultiselectMode(whatsappRecentVideosFragment.multiselectMode);
                    videoModel.setStr_path(uriFileModel.getUri().toString());
                    videoModel.setStr_thumb("");
                    videoModel.setDuration(0);
                    // The id is the index in the sorted uriFiles, not in videoModels, so skipped
                    // files leave gaps: with [a.jpg, b.mp4], the single model gets id 1.
                    videoModel.setId(i);
                    whatsappRecentVideosFragment.videoModels.add(videoModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted outside the try, so the list is shown even after an exception, holding whatever
        // was added before it.
        whatsappRecentVideosFragment.handler.post(new UpdateVideoAdapterRunnable(whatsappRecentVideosFragment));
    }

    public LoadRecentVideosRunnable(WhatsappRecentVideosFragment whatsappRecentVideosFragment) {
        this.fragment = whatsappRecentVideosFragment;
    }
}
