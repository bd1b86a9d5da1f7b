/*
 * Serializes the whole pack list to JSON and back. saveStickerPacks rewrites packs.json from
 * scratch on every call, with one object per pack holding its stickers' file names and emojis.
 * loadStickerPacks rebuilds StickerPack and Sticker objects from the same keys, so a key renamed
 * on one side must be renamed on the other. Errors are printed, never thrown, so callers cannot
 * tell a failed save or a partial load from a good one.
 */
package stickers;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode.Sticker;
import gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode.StickerPack;

/**
 * Keeps the sticker packs in the app's own storage: each pack's images in filesDir/stickers/<identifier>/,
 * and the list of packs with their stickers in filesDir/stickers/packs.json.
 */
public class StickerPackStorage {

    public static File folder(Context context) {
        return new File(context.getFilesDir(), "stickers");
    }

    public static void saveStickerPacks(ArrayList<StickerPack> packs, Context context) {
        try {
            JSONArray list = new JSONArray();
            for (StickerPack pack : packs) {
                JSONArray stickers = new JSONArray();
                for (Sticker sticker : pack.stickers) {
                    stickers.put(new JSONObject().put("image_file", sticker.imageFileName)
                            .put("emojis", new JSONArray(sticker.emojis)));
                }
                list.put(new JSONObject().put("identifier", pack.identifier).put("name", pack.name)
                        .put("publisher", pack.publisher).put("image_data_version", pack.dataVersion)
                        .put("avoid_cache", pack.avoidCache).put("added", pack.added).put("stickers", stickers));
            }
            // mkdirs runs before the stream opens because FileOutputStream does not create parent
            // folders, and on a fresh install the stickers folder does not exist yet.
            folder(context).mkdirs();
            // The JSON is fully built before the file is opened, so a JSONException leaves the
            // previous packs.json untouched.
            try (FileOutputStream out = new FileOutputStream(new File(folder(context), "packs.json"))) {
                out.write(list.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
    }

    /** The stored packs; none when nothing was saved yet. */
    public static ArrayList<StickerPack> loadStickerPacks(Context context) {
        ArrayList<StickerPack> packs = new ArrayList<>();
        File file = new File(folder(context), "packs.json");
        if (!file.exists()) {
            return packs;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // Reads the whole file at once; readFully loops until the array is full, or throws if
            // the stream ends early.
            byte[] bytes = new byte[(int) file.length()];
            new DataInputStream(in).readFully(bytes);
            JSONArray list = new JSONArray(new String(bytes, StandardCharsets.UTF_8));
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                // getString returns numbers and booleans as their text, so saved values of those
                // types still load here.
                StickerPack pack = new StickerPack(item.getString("identifier"), item.getString("name"),
                        item.getString("publisher"), item.getString("image_data_version"), item.getString("avoid_cache"));
                // optBoolean yields false when the key is absent, so entries without "added" load
                // as not added.
                pack.added = item.optBoolean("added");
                JSONArray stickers = item.getJSONArray("stickers");
                for (int j = 0; j < stickers.length(); j++) {
                    JSONArray emojis = stickers.getJSONObject(j).getJSONArray("emojis");
                    ArrayList<String> emojiList = new ArrayList<>();
                    for (int k = 0; k < emojis.length(); k++) {
                        emojiList.add(emojis.getString(k));
                    }
                    // Each sticker is built with its pack's identifier rather than with a value
                    // stored per sticker.
                    pack.stickers.add(new Sticker(pack.identifier, stickers.getJSONObject(j).getString("image_file"), emojiList));
                }
                packs.add(pack);
            }
        } catch (JSONException | IOException e) {
            // A parse error partway through keeps the packs already added, so the caller gets a
            // partial list rather than none.
            e.printStackTrace();
        }
        return packs;
    }
}
