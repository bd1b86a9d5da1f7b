package app.emoji.model;

import app.stickers.EmojiCategory;

/**
 * The tapped emoji as the preview needs it: its code (e.g. "1F44B 1F3FB") and its category.
 */
public class EmojiDetails {
    public final String emoji;
    public final String character;
    public final boolean isTonable;
    public final int toneChoice;
    public final int uid;
    public final EmojiCategory category;
    public final String name;
    public final String searchName;
    public final String tones;

    public EmojiDetails(String codepoint, String character, boolean isTonable, int toneChoice, int uid,
                        EmojiCategory category, String name, String searchName, String tones) {
        this.emoji = codepoint;
        this.character = character;
        this.isTonable = isTonable;
        this.toneChoice = toneChoice;
        this.uid = uid;
        this.category = category;
        this.name = name;
        this.searchName = searchName;
        this.tones = tones;
    }
}
