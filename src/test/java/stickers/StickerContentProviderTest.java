/*
 * Tests the sticker provider only through the application's ContentResolver, on packs written by
 * StickerPackListActivityTest.storePack. Each test stores its own pack first and then checks one
 * of three things: metadata and sticker cursors with their columns, asset streams decoded back
 * into bitmaps, and MIME types and refused URIs. The last test reloads the pack store from
 * storage.
 */
package stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileNotFoundException;
import java.io.InputStream;

import gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode.StickerPack;

/** What WhatsApp reads from the sticker provider, which URIs it answers, and how packs are kept. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerContentProviderTest {

    /**
     * Every URI here is this authority plus a path: metadata, metadata/id, stickers/id or
     * stickers_asset/id/file.
     */
    static final String BASE = "content://gb.whatsapp.version.statussaver.stickercontentprovider/";
    final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Opens a provider asset by path and decodes it. decodeStream gives null for bytes that are
     * not an image, and the stream is closed either way.
     */
    Bitmap read(String path) throws Exception {
        try (InputStream in = resolver.openInputStream(Uri.parse(BASE + path))) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void answersWhatsAppsQueriesForAPack() throws Exception {
        // storePack saves three 72-pixel red stickers under the id animals, so the provider finds
        // the pack through storage.
        StickerPack pack = StickerPackListActivityTest.storePack("animals", "Animals", 3);
        Cursor metadata = resolver.query(Uri.parse(BASE + "metadata/animals"), null, null, null, null);
        assertTrue(metadata.moveToFirst());
        assertEquals("Animals", metadata.getString(metadata.getColumnIndexOrThrow("sticker_pack_name")));
        assertEquals("Big Emojis", metadata.getString(metadata.getColumnIndexOrThrow("sticker_pack_publisher")));
        assertEquals("tray.png", metadata.getString(metadata.getColumnIndexOrThrow("sticker_pack_icon")));
        // A count of 1 for the whole metadata list requires that no other test's pack is still
        // stored.
        assertEquals(1, resolver.query(Uri.parse(BASE + "metadata"), null, null, null, null).getCount());

        Cursor stickers = resolver.query(Uri.parse(BASE + "stickers/animals"), null, null, null, null);
        assertEquals(3, stickers.getCount());
        // The last of the three rows must name the third added sticker, so sticker rows keep the
        // order in which stickers were added.
        stickers.moveToLast();
        String file = stickers.getString(stickers.getColumnIndexOrThrow("sticker_file_name"));
        assertEquals(pack.stickers.get(2).imageFileName, file);
        Bitmap sticker = read("stickers_asset/animals/" + file);
        // The 72-pixel red source reads back 512 pixels wide with a red centre (red above 240,
        // blue below 16, which allows for encoding loss). So the sticker is scaled to 512
        // somewhere between addSticker and this read.
        assertEquals(512, sticker.getWidth());
        int pixel = sticker.getPixel(256, 256);
        assertTrue(Color.red(pixel) > 240 && Color.blue(pixel) < 16);
        // The tray icon, made from the same kind of 72-pixel image, reads back 96 pixels high.
        assertEquals(96, read("stickers_asset/animals/tray.png").getHeight());
    }

    @Test
    public void answersOnlyTheStickerContractsUris() throws Exception {
        StickerPackListActivityTest.storePack("food", "Food", 1);
        // A list URI gets the dir MIME type and a single-pack URI the item type, both suffixed
        // with the provider's authority. Assets are served as image/png.
        assertEquals("vnd.android.cursor.dir/vnd.gb.whatsapp.version.statussaver.stickercontentprovider.metadata", resolver.getType(Uri.parse(BASE + "metadata")));
        assertEquals("vnd.android.cursor.item/vnd.gb.whatsapp.version.statussaver.stickercontentprovider.metadata", resolver.getType(Uri.parse(BASE + "metadata/food")));
        assertEquals("image/png", resolver.getType(Uri.parse(BASE + "stickers_asset/food/tray.png")));
        // An unknown pack id gives an empty cursor, not null and not an exception.
        assertEquals(0, resolver.query(Uri.parse(BASE + "metadata/other"), null, null, null, null).getCount());
        assertEquals(0, resolver.query(Uri.parse(BASE + "stickers/other"), null, null, null, null).getCount());
        try {
            // A path with an extra segment matches no URI pattern, and the query throws
            // IllegalArgumentException.
            resolver.query(Uri.parse(BASE + "metadata/food/stickers"), null, null, null, null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // Each path must fail to open with FileNotFoundException. They are: an encoded ../ that
        // leaves the pack folder, an asset of an unknown pack, and a stickers URI, which can only
        // be queried.
        for (String notServed : new String[]{"stickers_asset/food/..%2Fpacks.json", "stickers_asset/other/tray.png", "stickers/food"}) {
            try {
                resolver.openInputStream(Uri.parse(BASE + notServed)).close();
                fail(notServed);
            } catch (FileNotFoundException expected) {
            }
        }
    }

    @Test
    public void packsSurviveARestart() throws Exception {
        StickerPack pack = StickerPackListActivityTest.storePack("travel", "Travel", 2);
        // Clearing the in-memory list before loadPacks acts as a restart, so findPack can only
        // succeed from what saveStickerPacks wrote.
        StickerPackStore.packs.clear();
        StickerPackStore.loadPacks(RuntimeEnvironment.getApplication());
        StickerPack loaded = StickerPackStore.findPack("travel", RuntimeEnvironment.getApplication());
        assertEquals("Travel", loaded.name);
        // Sticker URIs compare equal after the reload, so stored stickers keep their URIs.
        assertEquals(pack.stickers.get(1).uri, loaded.stickers.get(1).uri);
        assertEquals(2, loaded.stickers.size());
    }
}
