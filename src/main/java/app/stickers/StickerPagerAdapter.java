/*
 * Supplies the emoji screen's fragments. getItem turns a page position into a category id with
 * getCategoryId and builds a search or list fragment that shares the one EmojiRepository. The page
 * count comes from categoryIcons, so the icon array and the id mapping must change together.
 * getResourceUri builds an android.resource URI for a drawable, and addStickerPack appends a new
 * StickerPack to the static StickerPackStore list and writes the whole list out through
 * StickerPackStorage.
 */
package app.stickers;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.emoji.EmojiListFragment;
import app.emoji.EmojiSearchFragment;
import app.emoji.data.EmojiRepository;
import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.bigemojis.EmojiActivity;
import gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode.StickerPack;
import stickers.StickerPackStorage;
import stickers.StickerPackStore;

/**
 * The emoji screen's pages: search first, then one list per Unicode group (category ids 2 to 11,
 * see EmojiCategories). It also registers the default sticker pack of a category.
 */
public class StickerPagerAdapter extends FragmentPagerAdapter {
    /**
     * Identifiers for the big-emoji packs, indexed 0 to 11; entry n is "big_emojis_" followed by
     * n.
     */
    public static final String[] PACK_IDS = {"big_emojis_0", "big_emojis_1", "big_emojis_2", "big_emojis_3",
            "big_emojis_4", "big_emojis_5", "big_emojis_6", "big_emojis_7", "big_emojis_8", "big_emojis_9",
            "big_emojis_10", "big_emojis_11"};

    /** Tray icon of each page's pack, by page position. */
    public final int[] categoryIcons = {R.drawable.ic_search, R.drawable.ic_smiley, R.drawable.ic_people,
            R.drawable.ic_component, R.drawable.ic_animal, R.drawable.ic_food, R.drawable.ic_travel,
            R.drawable.ic_activity, R.drawable.ic_objects, R.drawable.ic_symbols, R.drawable.ic_flags};

    public final EmojiRepository repository;
    public final EmojiActivity activity;
    public final boolean pickMode;

    public StickerPagerAdapter(FragmentManager fm, EmojiRepository repository, EmojiActivity activity, boolean pickMode) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed; the other
        // pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.repository = repository;
        this.activity = activity;
        this.pickMode = pickMode;
    }

    /** Page 0 is search (id 0); page p of the groups has id p + 1, as id 1 (favourites) has no page. */
    public int getCategoryId(int position) {
        // Position 0 gives 0 and position 1 gives 2. The last of the 11 pages, position 10, gives
        // 11.
        return position == 0 ? 0 : position + 1;
    }

    @Override
    public Fragment getItem(int position) {
        int category = getCategoryId(position);
        // Category 0 gets the search subclass. Every fragment receives its category and the
        // repository by field assignment right after construction, before the pager attaches it.
        EmojiListFragment fragment = category == 0 ? new EmojiSearchFragment(pickMode) : new EmojiListFragment(pickMode);
        fragment.category = category;
        fragment.repository = repository;
        return fragment;
    }

    @Override
    public int getCount() {
        // Eleven pages: search plus ten groups.
        return categoryIcons.length;
    }

    public Uri getResourceUri(int drawableRes, Context context) {
        Resources resources = context.getResources();
        // The URI has the scheme android.resource, the package name as authority, then the
        // resource type and entry name as path segments; a drawable named ic_smiley gives the path
        // drawable/ic_smiley.
        return new Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(resources.getResourcePackageName(drawableRes))
                .appendPath(resources.getResourceTypeName(drawableRes))
                .appendPath(resources.getResourceEntryName(drawableRes)).build();
    }

    public void addStickerPack(String name, String publisher, Uri trayImage, String imageDataVersion, String identifier, String avoidCache) {
        // The store is a shared static list. The new pack is appended with no check for an
        // existing identifier, so adding the same one twice gives two entries.
        StickerPackStore.packs.add(new StickerPack(identifier, name, publisher, trayImage, imageDataVersion, avoidCache, activity));
        // The whole list, not just the new pack, is saved after each add.
        StickerPackStorage.saveStickerPacks(StickerPackStore.packs, activity);
    }
}
