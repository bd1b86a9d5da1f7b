package app.stickers;

/**
 * What the share sheet is told the image belongs to; the emoji's category is one (see
 * EmojiCategory). Its toString() names it in messages.
 */
public interface ShareListener {
}
