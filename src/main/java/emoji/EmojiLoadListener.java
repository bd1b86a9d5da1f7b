/*
 * Receives per-row progress and a finished notice from the emoji load.
 */
package emoji;

public interface EmojiLoadListener {
    void onProgress(int itemProgress);
    void onLoadFinished(boolean isLoadFinished);
}
