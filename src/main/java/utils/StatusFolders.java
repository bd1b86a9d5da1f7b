/*
 * Gathers the fixed locations and checks that the status features rely on: source folder strings
 * chosen by API level, a save folder built once from primary external storage, a permission set
 * resolved once at class load, and a map from source number to icon. Nothing here touches the
 * disk; callers combine these values with their own document URIs and permission requests.
 */
package utils;

import android.Manifest;
import android.os.Build;
import android.os.Environment;

import gb.whatsapp.version.statussaver.R;

/**
 * Where statuses are read from and saved to: each source's ".Statuses" folder below primary
 * storage (%2F-encoded, appended to a "primary%3A" document URI), the save folder
 * Download/statusSaverAM/WA_MEDIA, the runtime permissions that folder needs, and each source's
 * icon.
 */
public class StatusFolders {

    /** The save folder below primary storage, as its tree URI ("primary:Download/...") names it. */
    public static final String savedFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/Download/statusSaverAM/WA_MEDIA";

    /**
     * Holds the save folder alone, for code that walks a set of target folders.
     */
    public static final String[] targetDirs = {savedFolderPath};

    /** Media read permissions from API 33, the storage ones before (write only below API 30). */
    public static final String[] storagePermissions = Build.VERSION.SDK_INT >= 33
            ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"}
            : Build.VERSION.SDK_INT >= 30
            ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}
            : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** WhatsApp's status folder; from API 30 WhatsApp keeps its media under Android/media. */
    public static String whatsappStatusPath() {
        // The API level is tested on every call. %2F stands for / and %20 for a space, so below
        // API 30 this names WhatsApp/Media/.Statuses.
        return Build.VERSION.SDK_INT >= 30
                ? "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
                : "WhatsApp%2FMedia%2F.Statuses";
    }

    /** WhatsApp Business's status folder. */
    public static String businessStatusPath() {
        // Same layout as whatsappStatusPath, using the w4b package folder from API 30 on.
        return Build.VERSION.SDK_INT >= 30
                ? "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses"
                : "WhatsApp%20Business%2FMedia%2F.Statuses";
    }

    /** The icon of source 0 (WhatsApp), 1 (Business) or 2 (GB WhatsApp); 0 for any other. */
    public static int getSourceIcon(int source) {
        // 0 is never a valid resource id, so it marks an unknown source for callers.
        switch (source) {
            case 0:
                return R.drawable.ic_source_whatsapp;
            case 1:
                return R.drawable.ic_source_whatsapp_business;
            case 2:
                return R.drawable.ic_source_gbwhatsapp;
            default:
                return 0;
        }
    }
}
