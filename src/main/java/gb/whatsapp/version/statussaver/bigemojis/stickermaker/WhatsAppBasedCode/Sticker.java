/*
 * An immutable sticker record built from its pack's identifier, its file name and its emoji list.
 */
package gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode;

import android.net.Uri;

import java.util.List;

/**
 * One sticker of a pack: its image file in the pack's folder, the emojis it stands for, and the
 * URI under which the sticker provider serves the file.
 */
public class Sticker {

    public final String imageFileName;
    public final List<String> emojis;
    public final Uri uri;

    public Sticker(String packIdentifier, String imageFileName, List<String> emojis) {
        this.imageFileName = imageFileName;
        this.emojis = emojis;
        this.uri = StickerContentProvider.assetUri(packIdentifier, imageFileName);
    }
}
