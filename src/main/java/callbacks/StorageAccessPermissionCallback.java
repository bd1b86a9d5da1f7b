/*
 * Handles the grant map from the Images tab's multiple-permission request and acts only when every
 * entry is true.
 */
package callbacks;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappRecentImagesFragment;

import java.util.Map;

/**
 * The storage permissions the Images tab's save asked for: once all are granted the selection is
 * saved; either way the list's adapter and the user are told.
 */
public class StorageAccessPermissionCallback implements ActivityResultCallback<Map<String, Boolean>> {

    private final WhatsappRecentImagesFragment fragment;

    public StorageAccessPermissionCallback(WhatsappRecentImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        // An empty map has no false value and so counts as granted.
        boolean allGranted = !result.containsValue(Boolean.FALSE);
        if (allGranted) {
            // The save runs before the adapter learns of the grant, so the adapter is updated only
            // after downloadSelected returns.
            fragment.downloadSelected();
        }
        fragment.adapter.setPermissionGranted(allGranted);
        Toast.makeText(fragment.getActivity(), fragment.getString(allGranted ? R.string.permissiion_granted : R.string.permission_denied), Toast.LENGTH_LONG).show();
    }
}
