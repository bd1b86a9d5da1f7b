/*
 * Holds one sticker pack's metadata and sticker list and creates its image files. The second
 * constructor writes the tray icon and addSticker writes each sticker into folder(context), both
 * through writeImage, which fits any image into a transparent square and compresses it. The
 * provider later serves those files by name.
 */
package gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import stickers.StickerPackStorage;

/**
 * A sticker pack in WhatsApp's third-party form: a 96x96 PNG tray icon and 512x512 WebP stickers,
 * kept in the pack's own folder of the app's storage and served by StickerContentProvider.
 * dataVersion is WhatsApp's image_data_version, raised whenever the images change.
 */
public class StickerPack {

    public static final String TRAY_IMAGE_FILE = "tray.png";

    public final String identifier;
    public final String name;
    public final String publisher;
    /**
     * Mutable, unlike the other metadata fields; the provider copies it as it is.
     */
    public String dataVersion;
    public final String avoidCache;
    public final List<Sticker> stickers = new ArrayList<>();
    public boolean added;

    public StickerPack(String identifier, String name, String publisher, String dataVersion, String avoidCache) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.dataVersion = dataVersion;
        this.avoidCache = avoidCache;
    }

    /** A new pack whose tray icon is made from the image at trayImage. */
    public StickerPack(String identifier, String name, String publisher, Uri trayImage, String dataVersion, String avoidCache, Context context) {
        this(identifier, name, publisher, dataVersion, avoidCache);
        // Writes tray.png into the pack folder as a 96x96 PNG, creating the folder if needed.
        writeImage(trayImage, new File(folder(context), TRAY_IMAGE_FILE), 96, Bitmap.CompressFormat.PNG, context);
    }

    public File folder(Context context) {
        return new File(StickerPackStorage.folder(context), identifier);
    }

    /** Converts the image at uri into a sticker file of this pack and appends the sticker. */
    public void addSticker(Uri uri, Context context) {
        // Names the file after the current time in milliseconds, followed by .webp.
        String fileName = System.currentTimeMillis() + ".webp";
        // The sticker is listed only if its file was written, and it starts with no emojis.
        if (writeImage(uri, new File(folder(context), fileName), 512, Bitmap.CompressFormat.WEBP, context)) {
            stickers.add(new Sticker(identifier, fileName, new ArrayList<String>()));
        }
    }

    /** Writes the image at source scaled into a transparent size x size square, centred. */
    static boolean writeImage(Uri source, File target, int size, Bitmap.CompressFormat format, Context context) {
        try {
            Bitmap image;
            if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(source.getScheme())) {
                // A drawable resource (android.resource://package/type/name) may be a vector or a shape.
                List<String> path = source.getPathSegments();
                // Resolves the resource id from the name in segment 1, the type in segment 0 and
                // the authority as the package; a name that is not found gives id 0.
                Drawable drawable = ContextCompat.getDrawable(context, context.getResources().getIdentifier(path.get(1), path.get(0), source.getAuthority()));
                image = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                // Drawn straight at size x size, so the fitting step below leaves the image
                // unchanged.
                drawable.setBounds(0, 0, size, size);
                drawable.draw(new Canvas(image));
            } else {
                try (InputStream in = context.getContentResolver().openInputStream(source)) {
                    // decodeStream returns null for data that is not an image, which is handled
                    // below.
                    image = BitmapFactory.decodeStream(in);
                }
            }
            if (image == null) {
                return false;
            }
            // Scales to fit the longer side and keeps the aspect ratio. With size 512, a 1024x512
            // image gets scale 0.5 and becomes 512x256, drawn at (0,128)-(512,384). A 256x256
            // image is scaled up by 2.
            float scale = Math.min((float) size / image.getWidth(), (float) size / image.getHeight());
            int width = Math.round(image.getWidth() * scale);
            int height = Math.round(image.getHeight() * scale);
            Bitmap square = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Rect bounds = new Rect((size - width) / 2, (size - height) / 2, (size + width) / 2, (size + height) / 2);
            // The rest of the square stays transparent, because a new ARGB_8888 bitmap starts with
            // every pixel clear.
            new Canvas(square).drawBitmap(image, null, bounds, null);
            // Creates the pack folder on the first image written into it.
            target.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(target)) {
                // WhatsApp takes sticker files up to 100 KB; quality 80 keeps a 512x512 image well under it.
                return square.compress(format, 80, out);
            }
        } catch (IOException e) {
            // Any I/O failure is logged and reported as false, so no sticker is added.
            e.printStackTrace();
            return false;
        }
    }
}
