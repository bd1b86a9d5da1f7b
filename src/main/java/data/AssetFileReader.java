/*
 * Loads countries.json from the APK's assets as one UTF-8 string, which CountryData then parses
 * with Gson.
 */
package data;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the bundled countries list, a JSON array, from the app's assets.
 */
public class AssetFileReader {

    private static final String COUNTRIES_FILE = "countries.json";

    /** Returns the file's text, or an empty JSON array when it cannot be read. */
    public static String readJson(Context context) {
        try (InputStream in = context.getAssets().open(COUNTRIES_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // Copies 4096-byte chunks until read returns -1 at the end of the stream, so a file of
            // any length is read whole.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // The fallback parses as an empty list, so callers see no countries rather than an
            // error.
            return "[]";
        }
    }
}
