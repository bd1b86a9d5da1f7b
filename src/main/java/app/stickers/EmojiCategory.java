/*
 * Maps the stored group text of each emoji to a constant and back: fromName finds the constant by
 * exact text, and toString returns the same text.
 */
package app.stickers;

/**
 * An emoji's category: one constant per Unicode group of the emoji data, named by the group text
 * the data stores, plus the app's own sticker categories that no emoji row carries.
 */
public enum EmojiCategory implements ShareListener {
    SMILEYS("Smileys & Emotion"),
    PEOPLE("People & Body"),
    COMPONENT("Component"),
    ANIMALS_AND_NATURE("Animals & Nature"),
    FOOD_AND_DRINKS("Food & Drink"),
    TRAVEL_AND_PLACES("Travel & Places"),
    ACTIVITIES("Activities"),
    OBJECTS("Objects"),
    SYMBOLS("Symbols"),
    FLAGS("Flags"),
    FAVOURITES("Favourites"),
    DOGS_AND_CATS("Dogs & Cats"),
    WASTICKERS("WAStickers");

    public final String groupName;

    EmojiCategory(String groupName) {
        this.groupName = groupName;
    }

    /** The constant whose group text is name, or null for an unknown text. */
    public static EmojiCategory fromName(String name) {
        // A linear scan over all constants. The match is exact and case-sensitive, so "food &
        // drink" finds nothing. A null name also gives null, since equals(null) is false.
        for (EmojiCategory category : values()) {
            if (category.groupName.equals(name)) {
                return category;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // Printing a constant gives its group text; FOOD_AND_DRINKS prints as Food & Drink.
        return groupName;
    }
}
