/*
 * Turns an emoji tab's category id into its EmojiCategory by offset into GROUPS.
 */
package app.util;

import app.stickers.EmojiCategory;

/**
 * Category ids of the emoji tabs: 0 is search, 1 favourites, and 2 to 11 the ten Unicode groups in
 * the data's order.
 */
public final class EmojiCategories {
    public static final EmojiCategory[] GROUPS = {EmojiCategory.SMILEYS, EmojiCategory.PEOPLE,
            EmojiCategory.COMPONENT, EmojiCategory.ANIMALS_AND_NATURE, EmojiCategory.FOOD_AND_DRINKS,
            EmojiCategory.TRAVEL_AND_PLACES, EmojiCategory.ACTIVITIES, EmojiCategory.OBJECTS,
            EmojiCategory.SYMBOLS, EmojiCategory.FLAGS};

    /**
     * 1 gives FAVOURITES, and 2 to 11 map to GROUPS[0..9], so 2 is SMILEYS and 11 is FLAGS; 0 or
     * any id above 11 throws ArrayIndexOutOfBoundsException.
     */
    public static EmojiCategory toGroup(int category) {
        return category == 1 ? EmojiCategory.FAVOURITES : GROUPS[category - 2];
    }
}
