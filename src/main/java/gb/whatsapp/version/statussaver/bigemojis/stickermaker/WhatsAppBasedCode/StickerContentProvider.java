/*
 * Answers WhatsApp's content queries about the locally stored sticker packs. Each query and each
 * file open reloads the packs through StickerPackStorage, so the answers always match the saved
 * list. MATCHER sorts a URI into one of four kinds: query builds MatrixCursors for the metadata
 * and sticker-list kinds, and openAssetFile opens files only for the asset kind. Inserts, updates
 * and deletes through the provider are refused.
 */
package gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import stickers.StickerPackStorage;

/**
 * Serves the stored sticker packs to WhatsApp under the authority the add-to-WhatsApp intent names:
 * metadata (all packs or one), a pack's sticker list, and its tray and sticker files.
 */
public class StickerContentProvider extends ContentProvider {

    public static final String AUTHORITY = "gb.whatsapp.version.statussaver.stickercontentprovider";
    /**
     * Match codes returned by MATCHER; NO_MATCH (-1) falls through to the default branches.
     */
    static final int METADATA = 1, METADATA_SINGLE_PACK = 2, STICKERS = 3, STICKERS_ASSET = 4;
    static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "metadata", METADATA);
        MATCHER.addURI(AUTHORITY, "metadata/*", METADATA_SINGLE_PACK);
        MATCHER.addURI(AUTHORITY, "stickers/*", STICKERS);
        // Asset URIs have two segments after stickers_asset: the pack identifier and then the file
        // name, in the order assetUri builds them.
        MATCHER.addURI(AUTHORITY, "stickers_asset/*/*", STICKERS_ASSET);
    }

    public static Uri assetUri(String packIdentifier, String fileName) {
        return new Uri.Builder().scheme("content").authority(AUTHORITY)
                .appendPath("stickers_asset").appendPath(packIdentifier).appendPath(fileName).build();
    }

    @Override
    public boolean onCreate() {
        // Nothing is set up here, because packs are read on demand in query and openAssetFile.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        ArrayList<StickerPack> packs = StickerPackStorage.loadStickerPacks(getContext());
        switch (MATCHER.match(uri)) {
            case METADATA:
                return metadata(packs);
            case METADATA_SINGLE_PACK:
                // An unknown identifier gives an empty cursor rather than an error, because packs
                // wraps a null find result as an empty list.
                return metadata(packs(find(packs, uri.getLastPathSegment())));
            case STICKERS:
                MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
                for (StickerPack pack : packs(find(packs, uri.getLastPathSegment()))) {
                    for (Sticker sticker : pack.stickers) {
                        // Adds one row per sticker with its emojis joined by commas; a sticker
                        // with no emojis gets an empty string.
                        cursor.addRow(new Object[]{sticker.imageFileName, TextUtils.join(",", sticker.emojis)});
                    }
                }
                return cursor;
            default:
                // URIs that MATCHER does not recognise are rejected here, and so are
                // stickers_asset URIs, which only openAssetFile handles.
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    static Cursor metadata(List<StickerPack> packs) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_pack_identifier", "sticker_pack_name",
                "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link",
                "sticker_pack_publisher_email", "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website",
                "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers",
                "animated_sticker_pack"});
        for (StickerPack pack : packs) {
            // The link, email, website, policy and licence columns are empty. An avoidCache of
            // "true" in any case gives 1, and anything else, including null, gives 0. The animated
            // column is always 0.
            cursor.addRow(new Object[]{pack.identifier, pack.name, pack.publisher, StickerPack.TRAY_IMAGE_FILE,
                    "", "", "", "", "", "", pack.dataVersion, Boolean.parseBoolean(pack.avoidCache) ? 1 : 0, 0});
        }
        return cursor;
    }

    public static StickerPack find(List<StickerPack> packs, String identifier) {
        for (StickerPack pack : packs) {
            // An exact, case-sensitive match on identifier; the first pack found wins, and null
            // means there is none.
            if (pack.identifier.equals(identifier)) {
                return pack;
            }
        }
        return null;
    }

    static List<StickerPack> packs(StickerPack pack) {
        List<StickerPack> list = new ArrayList<>();
        if (pack != null) {
            list.add(pack);
        }
        return list;
    }

    /** Opens a tray or sticker file of a stored pack; any other file is not found. */
    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        // Metadata and sticker-list URIs cannot be opened as files.
        if (MATCHER.match(uri) != STICKERS_ASSET) {
            throw new FileNotFoundException("Not a sticker file: " + uri);
        }
        List<String> segments = uri.getPathSegments();
        StickerPack pack = find(StickerPackStorage.loadStickerPacks(getContext()), segments.get(1));
        String fileName = segments.get(2);
        // The file name must be the tray image or a name listed in the pack's stickers; a name
        // that is not listed is refused even if a file with that name exists in the pack folder.
        boolean served = pack != null && StickerPack.TRAY_IMAGE_FILE.equals(fileName);
        for (int i = 0; pack != null && i < pack.stickers.size(); i++) {
            served |= pack.stickers.get(i).imageFileName.equals(fileName);
        }
        if (!served) {
            throw new FileNotFoundException("No such sticker file: " + uri);
        }
        // Reached only with a non-null pack, since served stays false when there is none.
        File file = new File(pack.folder(getContext()), fileName);
        // A read-only descriptor from offset 0 with unknown length, so the reader takes the whole
        // file.
        return new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0,
                AssetFileDescriptor.UNKNOWN_LENGTH);
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case METADATA:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".metadata";
            case METADATA_SINGLE_PACK:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + ".metadata";
            case STICKERS:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".stickers";
            case STICKERS_ASSET:
                // Decided by extension: tray.png gives image/png, and every other name, such as a
                // .webp sticker, gives image/webp.
                return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/webp";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
