/*
 * An immutable snapshot of one document: the URI and name are passed in, and the time is read from
 * the DocumentFile once, so later changes to the file are not seen.
 */
package gb.whatsapp.version.statussaver.statussaver.models;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

/**
 * One child of the granted status folder: its content URI, display name and modification time
 * (read once here, as sorting asks for it many times).
 */
public class UriFileModel {

    private final Uri uri;
    private final String name;
    private final long lastModified;

    public UriFileModel(DocumentFile document, Uri uri, String name) {
        this.uri = uri;
        this.name = name;
        // One provider query per file happens here, and getLastModified costs nothing after that;
        // DocumentFile reports 0 when the time is unknown.
        this.lastModified = document.lastModified();
    }

    public Uri getUri() {
        return uri;
    }

    public long getLastModified() {
        return lastModified;
    }
}
