/*
 * Serves document queries and deletions for one authority over files under Robolectric's external
 * storage, turning each document id into a path by dropping everything up to its first colon.
 * register() installs it under that authority. query then answers either a folder's children or
 * one document. For each child it lists, it also registers a stream supplier, so later reads of
 * that child's URI open the file. A document can therefore be read only after its parent folder
 * was listed.
 */
package gb.whatsapp.version.statussaver.statussaver;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.webkit.MimeTypeMap;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;

/**
 * Test helper: the system's external storage documents provider as the status tabs reach it
 * through DocumentFile (document ids "primary:relative/path" over Robolectric's external storage),
 * so a folder the test hands back from the tree picker is listed, read and deleted as on a device.
 * A plain ContentProvider answering the documents contract, as Robolectric's resolver calls
 * providers through the query form the framework's DocumentsProvider refuses.
 */
public class StatusDocumentsProvider extends ContentProvider {

    public static final String AUTHORITY = "com.android.externalstorage.documents";

    public static void register() {
        Robolectric.setupContentProvider(StatusDocumentsProvider.class, AUTHORITY);
    }

    private static File file(String documentId) {
        // For example an id of primary:Android/media maps to Android/media under the storage root;
        // an id with no colon is used whole, since indexOf gives -1 and the substring starts at 0.
        return new File(Environment.getExternalStorageDirectory(), documentId.substring(documentId.indexOf(':') + 1));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Columns come from the caller's projection; values added by name for columns not in it
        // are dropped by the row builder.
        MatrixCursor cursor = new MatrixCursor(projection);
        List<String> path = uri.getPathSegments();
        String documentId = DocumentsContract.getDocumentId(uri);
        // A URI whose last path segment is children asks for a folder's listing; any other asks
        // for the document itself, and a missing file gives an empty cursor.
        if ("children".equals(path.get(path.size() - 1))) {
            for (File child : file(documentId).listFiles()) {
                // Child ids extend the parent's id, so the child's path maps back to the same
                // file.
                String childId = documentId + "/" + child.getName();
                addRow(cursor, childId, child);
                // a child's content, as Robolectric's resolver reads streams (its file descriptors
                // need module access Java 17 does not give)
                shadowOf(getContext().getContentResolver()).registerInputStreamSupplier(
                        DocumentsContract.buildDocumentUriUsingTree(uri, childId), () -> open(child));
            }
        } else if (file(documentId).exists()) {
            addRow(cursor, documentId, file(documentId));
        }
        return cursor;
    }

    private static void addRow(MatrixCursor cursor, String documentId, File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        // Folders get the directory type; files take the type of their extension, and an unknown
        // extension falls back to octet-stream below.
        String mime = file.isDirectory() ? Document.MIME_TYPE_DIR : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // Everything reports delete support; folders add child creation and files add writing.
        int flags = Document.FLAG_SUPPORTS_DELETE | (file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE);
        MatrixCursor.RowBuilder row = cursor.newRow();
        row.add(Document.COLUMN_DOCUMENT_ID, documentId);
        row.add(Document.COLUMN_DISPLAY_NAME, file.getName());
        row.add(Document.COLUMN_MIME_TYPE, mime == null ? "application/octet-stream" : mime);
        row.add(Document.COLUMN_LAST_MODIFIED, file.lastModified());
        row.add(Document.COLUMN_FLAGS, flags);
        row.add(Document.COLUMN_SIZE, file.length());
    }

    private static InputStream open(File file) {
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            // A file that cannot be opened yields a null stream rather than an exception.
            return null;
        }
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Uri uri = extras.getParcelable(DocumentsContract.EXTRA_URI);
        // Only deleteDocument is answered, with an empty bundle once the file is removed; any
        // other method, or a delete that fails, throws.
        if ("android:deleteDocument".equals(method) && file(DocumentsContract.getDocumentId(uri)).delete()) {
            return new Bundle();
        }
        throw new IllegalStateException("Cannot " + method + " " + uri);
    }

    @Override
    public String getType(Uri uri) {
        // Type, insert, delete and update answer null or zero; documents are removed through call
        // instead.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
