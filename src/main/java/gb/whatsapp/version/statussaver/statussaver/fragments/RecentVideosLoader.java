/*
 * Rebuilds the new-videos fragment's video list from its status files, newest first, keeping only
 * .mp4 and .gif entries, then posts a StatusListTask with argument 1 to the fragment's handler.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.net.Uri;

import gb.whatsapp.version.statussaver.statussaver.models.UriFileModel;
import gb.whatsapp.version.statussaver.statussaver.models.VideoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;

import tasks.StatusListTask;

public final class RecentVideosLoader implements Runnable {
   public final WhatsappRecentVideosFragmentNew fragment;

   public RecentVideosLoader(WhatsappRecentVideosFragmentNew fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      try {
         fragment.videos = new ArrayList<>();
         // newest files first
         if ((fragment.statusFiles = fragment.loadStatusFiles()).size() > 0) {
            fragment.statusFiles.sort(Comparator.comparingLong(UriFileModel::getLastModified).reversed());
         }
         for (int i = 0; i < fragment.statusFiles.size(); i++) {
            UriFileModel fileModel = fragment.statusFiles.get(i);
            VideoModel videoModel = new VideoModel();
            // The URI string is wrapped in a File and turned back into a URI so the suffix test
            // runs on its text; the test is case-sensitive, so .MP4 is skipped.
            File file = new File(fileModel.getUri().toString());
            if (Uri.fromFile(file).toString().endsWith(".mp4") || Uri.fromFile(file).toString().endsWith(".gif")) {
               videoModel.setMimeType("video");
               videoModel.setSelected(false);
               videoModel.setMultiselectMode(fragment.multiselectMode);
               videoModel.setStr_path(fileModel.getUri().toString());
               videoModel.setStr_thumb("");
               videoModel.setDuration(0);
               // The id is the index in the sorted file list, not in videos, so for [a.jpg, b.mp4]
               // the only model gets id 1.
               videoModel.setId(i);
               fragment.videos.add(videoModel);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
      // This post runs even after a caught exception, so the task may get a partial or empty list.
      fragment.handler.post(new StatusListTask(fragment, 1));
   }
}
