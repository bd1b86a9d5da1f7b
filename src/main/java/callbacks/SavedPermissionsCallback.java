/*
 * Receives the grant map of a multiple-permission request for the Saved tab and shows a granted or
 * denied toast in either case.
 */
package callbacks;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappSavedFragment;

import java.util.Map;

/**
 * The storage permissions the Saved tab's Allow button asked for: once all are granted the save
 * folder is listed; otherwise the prompt stays.
 */
public class SavedPermissionsCallback implements ActivityResultCallback<Map<String, Boolean>> {

    private final WhatsappSavedFragment fragment;

    public SavedPermissionsCallback(WhatsappSavedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        // A single false means denied; an empty map has no false value and so counts as granted.
        boolean allGranted = !result.containsValue(Boolean.FALSE);
        if (allGranted) {
            fragment.loadSavedFiles();
        }
        // The toast shows whatever the outcome, after the folder listing when permission was
        // granted.
        Toast.makeText(fragment.getActivity(), fragment.getString(allGranted ? R.string.permissiion_granted : R.string.permission_denied), Toast.LENGTH_LONG).show();
    }
}
