/*
 * saveStatus is copyFile aimed at the save folder. copyFile creates the folder, picks a file name,
 * streams the bytes and then queues a media scan; failures surface as IOException.
 */
package utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a status (a content URI in the granted status folder) into a folder on storage, by
 * default the save folder, under its own name, and has the media scanner index the copy.
 */
public class MediaFileHelper {

    public static File saveStatus(Context context, Uri uri) throws IOException {
        return copyFile(context, uri, StatusFolders.savedFolderPath);
    }

    public static File copyFile(Context context, Uri uri, String destDir) throws IOException {
        File dir = new File(destDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        String name = DocumentFile.fromSingleUri(context, uri).getName();
        // Without a display name, it falls back to the text after the last slash of the URI's last
        // segment, e.g. "primary:Media/.Statuses/abc.jpg" gives "abc.jpg"; with no slash the whole
        // segment is kept.
        if (name == null) {
            String segment = uri.getLastPathSegment();
            name = segment.substring(segment.lastIndexOf('/') + 1);
        }
        // A file of the same name is overwritten, since FileOutputStream truncates it.
        File target = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        // Scans only after the try block has closed both streams, so the scanner sees the complete
        // file.
        MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
        return target;
    }
}
