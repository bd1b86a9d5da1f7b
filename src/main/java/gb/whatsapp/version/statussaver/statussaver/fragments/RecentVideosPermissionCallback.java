/*
 * Handles the permission result for the new-videos fragment: on a full grant it saves each
 * selected video through MediaFileHelper, shows a downloading dialog, schedules a result runnable,
 * leaves selection mode and reloads the saved list; on denial it only records the outcome. Either
 * way the adapter flag is set and a long toast reports the result.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import dialog.DownloadingDialog;

import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.statussaver.WhatsappActivity;
import gb.whatsapp.version.statussaver.statussaver.models.VideoModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import utils.AppPackageHelper;
import utils.MediaFileHelper;

public final class RecentVideosPermissionCallback implements ActivityResultCallback {
   public final WhatsappRecentVideosFragmentNew fragment;

   public RecentVideosPermissionCallback(WhatsappRecentVideosFragmentNew fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onActivityResult(Object result) {
      Map map = (Map) result;
      Iterator iterator = map.values().iterator();
      // stays true only while every requested permission was granted
      boolean allGranted;
      // Iteration stops at the first false value, and an empty map counts as granted.
      for (allGranted = true; iterator.hasNext() && allGranted; allGranted = (Boolean) iterator.next()) {}
      FragmentActivity activity;
      Resources resources;
      int messageId;
      if (allGranted) {
         // save every selected video now that access is granted
         ArrayList list = new ArrayList<>();
         try {
            String path = "";
            for (VideoModel model : fragment.videos) {
               if (model.isSelected()) {
                  list.add(model);
                  AppPackageHelper.prepare();
                  path = model.getStr_path();
                  path.substring(path.lastIndexOf("/") + 1);
                  // Each save has its own try, so one failing URI does not stop the rest of the
                  // selection.
                  try {
                     Uri uri = Uri.parse(path);
                     MediaFileHelper.saveStatus(fragment.getActivity(), uri);
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
            }
            WhatsappRecentVideosFragmentNew.savedReloader.reload();
            // path holds the last selected video's path, or its initial value when nothing was
            // selected.
            new DownloadingDialog(fragment.getActivity(), path).show();
            // After a one-second delay the runnable receives the fragment and the list of selected
            // models.
            new Handler().postDelayed(new VideosNewDownloadResultRunnable(fragment, list), 1000L);
         } catch (Exception e) {
            e.printStackTrace();
         }
         ((WhatsappActivity) fragment.host).videosSelection.setSelectionMode(false);
         WhatsappRecentVideosFragmentNew.savedReloader.reload();
         fragment.adapter.setPermissionGranted(Boolean.TRUE);
         activity = fragment.getActivity();
         resources = fragment.getResources();
         messageId = R.string.permissiion_granted;
      } else {
         fragment.adapter.setPermissionGranted(Boolean.FALSE);
         activity = fragment.getActivity();
         resources = fragment.getResources();
         messageId = R.string.permission_denied;
      }
      Toast.makeText(activity, resources.getString(messageId), Toast.LENGTH_LONG).show();
   }
}
