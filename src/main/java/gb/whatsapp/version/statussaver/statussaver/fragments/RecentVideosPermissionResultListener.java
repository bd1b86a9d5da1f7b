/*
 * Handles the result of a multiple-permission request for the recent videos screen. When every
 * returned permission is granted, it downloads the fragment's selected items. Otherwise it marks
 * the adapter as lacking permission and shows a long denial toast.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.widget.Toast;

import gb.whatsapp.version.statussaver.R;

import java.util.Map;
import java.util.Objects;

public final class RecentVideosPermissionResultListener implements androidx.activity.result.ActivityResultCallback {
    public final WhatsappRecentVideosFragment fragment;

    @Override
    public final void onActivityResult(Object result){
        Objects.requireNonNull(fragment);

        // The result is read as a map from permission name to grant flag.
        Map<String, Boolean> grants = (Map<String, Boolean>) result;

        Boolean gotAllPermissions = true;

        // An empty map leaves the flag true, so downloadSelected runs.
        for(Boolean granted : grants.values()){
            gotAllPermissions = gotAllPermissions && granted;
        }

        if(gotAllPermissions){

            fragment.downloadSelected();

        }
        else{

            fragment.adapter.setPermissionGranted(false);
            Toast.makeText(fragment.getActivity(),
                    fragment.getResources().getString(R.string.permission_denied),
                    Toast.LENGTH_LONG).show();

        }
    }

    public RecentVideosPermissionResultListener(WhatsappRecentVideosFragment fragment){
        this.fragment = fragment;
    }
}
