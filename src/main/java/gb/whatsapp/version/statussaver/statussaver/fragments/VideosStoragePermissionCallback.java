/*
 * Grant handling for the recent-videos fragment: the permission result map is reduced to one flag,
 * the fragment's adapter is told that flag, and a long toast reports the outcome.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.content.res.Resources;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import adapters.FileListAdapter;

import gb.whatsapp.version.statussaver.R;

import java.util.Iterator;
import java.util.Map;

public final class VideosStoragePermissionCallback implements ActivityResultCallback {
   public final WhatsappRecentVideosFragment fragment;

   public VideosStoragePermissionCallback(WhatsappRecentVideosFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onActivityResult(Object result) {
      Map map = (Map) result;
      Iterator iterator = map.values().iterator();
      // stays true only while every requested permission was granted
      boolean allGranted;
      // The flag is read only after a hasNext check, so {true, false, true} ends false after the
      // second value and an empty map leaves it true.
      for (allGranted = true; iterator.hasNext() && allGranted; allGranted = (Boolean) iterator.next()) {}
      FileListAdapter adapter = fragment.adapter;
      FragmentActivity activity;
      Resources resources;
      int messageId;
      if (allGranted) {
         // Setting the flag in both branches means a later denial replaces an earlier grant.
         adapter.setPermissionGranted(Boolean.TRUE);
         activity = fragment.getActivity();
         resources = fragment.getResources();
         messageId = R.string.permissiion_granted;
      } else {
         adapter.setPermissionGranted(Boolean.FALSE);
         activity = fragment.getActivity();
         resources = fragment.getResources();
         messageId = R.string.permission_denied;
      }
      // The message matches the grant decision above.
      Toast.makeText(activity, resources.getString(messageId), Toast.LENGTH_LONG).show();
   }
}
