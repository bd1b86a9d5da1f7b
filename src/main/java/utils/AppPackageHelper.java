/*
 * Static helpers: isInstalled probes the package manager, and prepare ensures that the save folder
 * shared from StatusFolders exists.
 */
package utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * Whether a source app is installed, and the save folder the app keeps statuses in.
 */
public class AppPackageHelper {

    public static final String savedFolderPath = StatusFolders.savedFolderPath;

    public static final File appDirectory = new File(savedFolderPath);

    public static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, which becomes
            // false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Makes sure the save folder exists; true when it does. */
    public static boolean prepare() {
        // Short-circuits: mkdirs runs only when the folder is absent, and it returns false if a
        // plain file occupies the path.
        return appDirectory.isDirectory() || appDirectory.mkdirs();
    }
}
