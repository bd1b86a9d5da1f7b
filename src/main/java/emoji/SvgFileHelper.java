/*
 * Keeps downloaded emoji SVGs as files under FOLDER and renders a stored one into a square bitmap
 * drawable.
 */
package emoji;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.caverock.androidsvg.SVG;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import gb.whatsapp.version.statussaver.MyApp;
import okhttp3.ResponseBody;

/**
 * The downloaded emoji SVGs, kept in the app's own files folder, and their rendering into
 * 512x512 bitmaps (the size of a WhatsApp sticker).
 */
public class SvgFileHelper {
    /**
     * Computed when the class loads from MyApp.instance, which must already be set; the trailing
     * slash lets callers append a file name directly.
     */
    public static final String FOLDER = new File(MyApp.instance.getFilesDir(), "emoji_svg").getPath() + "/";
    public static final int SIZE = 512;

    /** Writes the body to FOLDER/fileName; null when there is no body (e.g. a 404). */
    public static File saveFile(ResponseBody body, String fileName) throws IOException {
        if (body == null) {
            return null;
        }
        File file = new File(FOLDER, fileName);
        // Creates the folder on the first save; an existing file with the same name is
        // overwritten.
        file.getParentFile().mkdirs();
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // A read of -1 at the end of the stream ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    /** The SVG file rendered into a bitmap drawable; null when it cannot be read or parsed. */
    public static Drawable loadDrawable(String path) {
        try (InputStream in = new FileInputStream(path)) {
            SVG svg = SVG.getFromInputStream(in);
            Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            // Draws the SVG into the full 512x512 rectangle of the transparent bitmap.
            svg.renderToCanvas(new Canvas(bitmap), new RectF(0, 0, SIZE, SIZE));
            return new EmojiDrawable(MyApp.instance.getResources(), bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
