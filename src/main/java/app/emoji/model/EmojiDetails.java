/*
 * Keeps only the code point string and the category from the constructor's arguments, as two final
 * fields.
 */
package app.emoji.model;

import app.stickers.EmojiCategory;

/**
 * The tapped emoji as the preview needs it: its code (e.g. "1F44B 1F3FB") and its category.
 */
public class EmojiDetails {
    public final String emoji;
    public final EmojiCategory category;

    public EmojiDetails(String codepoint, String character, boolean isTonable, int toneChoice, int uid,
                        EmojiCategory category, String name, String searchName, String tones) {
        this.emoji = codepoint;
        this.category = category;
    }
}
