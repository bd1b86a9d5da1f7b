/*
 * Immutable value for one emoji row; every field is set once by the constructor.
 */
package app.emoji.model;

import app.stickers.EmojiCategory;

/**
 * One row of the EMOJIS table as the lists show it; ordered by row id, which is the data's order.
 */
public class EmojiItem implements Comparable<EmojiItem> {
    public final int id;
    public final String code;
    public final String character;
    public final EmojiCategory group;
    public final boolean hasTone;
    public final int tone;

    public EmojiItem(int id, String code, String character, EmojiCategory group, boolean hasTone, int tone) {
        this.id = id;
        this.code = code;
        this.character = character;
        this.group = group;
        this.hasTone = hasTone;
        this.tone = tone;
    }

    @Override
    public int compareTo(EmojiItem other) {
        // Integer.compare avoids the overflow that subtracting ids could cause. Sorting puts items
        // in ascending id order, so ids 12, 3, 7 sort to 3, 7, 12.
        return Integer.compare(id, other.id);
    }
}
