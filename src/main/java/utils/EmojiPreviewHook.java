/*
 * A single static method with an empty body; calling it changes nothing.
 */
package utils;

/**
 * Called once when the emoji preview is created; nothing in the code shows more of its work, so it
 * does nothing.
 */
public final class EmojiPreviewHook {
    public static void onPreviewCreated() {
    }
}
