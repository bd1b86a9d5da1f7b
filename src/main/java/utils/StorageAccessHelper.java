/*
 * Checks each permission against the application context and returns false at the first one not
 * granted.
 */
package utils;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import gb.whatsapp.version.statussaver.MyApp;

/**
 * Whether the app holds every runtime permission the save folder needs (StatusFolders
 * .storagePermissions).
 */
public class StorageAccessHelper {

    public static boolean hasStoragePermission() {
        // From API 33 both media permissions must be granted, not just one of them.
        for (String permission : StatusFolders.storagePermissions) {
            if (ContextCompat.checkSelfPermission(MyApp.instance, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
