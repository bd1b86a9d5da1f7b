/*
 * Shared, mutable cache of packs. loadPacks reads from storage first and only then swaps the list
 * contents in place; findPack loads lazily when the cache is empty, then searches.
 */
package stickers;

import android.content.Context;

import java.util.ArrayList;

import gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode.StickerContentProvider;
import gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode.StickerPack;

/**
 * The app's sticker packs in memory. loadPacks refills the same list from StickerPackStorage, so
 * adapters that hold this list follow it.
 */
public class StickerPackStore {

    public static final ArrayList<StickerPack> packs = new ArrayList<>();

    public static void loadPacks(Context context) {
        ArrayList<StickerPack> stored = StickerPackStorage.loadStickerPacks(context);
        // An empty result still clears the list, so packs removed from storage disappear from
        // memory too.
        packs.clear();
        packs.addAll(stored);
    }

    /** The pack with this identifier, loading the stored packs first if none are loaded; null if there is none. */
    public static StickerPack findPack(String identifier, Context context) {
        // With nothing saved, the list stays empty and every call rereads storage.
        if (packs.isEmpty()) {
            loadPacks(context);
        }
        return StickerContentProvider.find(packs, identifier);
    }
}
