/*
 * Builds ACTION_SEND intents for one image or video, sent either to the chat app chosen in
 * preferences or through the system chooser, and an ACTION_SEND_MULTIPLE intent for a list of
 * saved items. sendIntent is the shared builder for the single-item paths, and every intent grants
 * receivers read access to its URIs.
 */
package utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import gb.whatsapp.version.statussaver.statussaver.models.VideoModel;

import java.io.File;
import java.util.ArrayList;

/**
 * Sends statuses to other apps: one to the current source's WhatsApp, one through the chooser, or
 * a selection (content URIs as they are, saved files through the app's FileProvider).
 */
public class ShareHelper {

    public static void shareToWhatsApp(Activity activity, String text, Uri uri, boolean isVideo) {
        int source = PreferenceStore.getInstance(activity).prefs.getInt("currentstatussource", 0);
        Intent intent = sendIntent(text, uri, isVideo);
        // Source 1 pins the w4b package; 0, 2 or any other value goes to com.whatsapp. With a
        // package set, startActivity throws ActivityNotFoundException when that app is not
        // installed.
        intent.setPackage(source == 1 ? "com.whatsapp.w4b" : "com.whatsapp");
        activity.startActivity(intent);
    }

    public static void share(Activity activity, String text, Uri uri, boolean isVideo) {
        activity.startActivity(Intent.createChooser(sendIntent(text, uri, isVideo), null));
    }

    public static void shareFiles(ArrayList<? extends VideoModel> items, Activity activity) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (VideoModel item : items) {
            String path = item.getStr_path();
            // Paths that already hold a content URI are passed on as they are; file paths must lie
            // inside a folder the provider declares, or getUriForFile throws
            // IllegalArgumentException.
            uris.add(path.startsWith("content://") ? Uri.parse(path)
                    : FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path)));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // The wildcard type lets one send carry images and videos together.
        intent.setType("*/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    private static Intent sendIntent(String text, Uri uri, boolean isVideo) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Only isVideo chooses the type; the caption travels beside the stream in EXTRA_TEXT.
        intent.setType(isVideo ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
