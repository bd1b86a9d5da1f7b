/*
 * Per-sticker click handler holding the adapter, context and sticker given at construction; each
 * click builds a new Fresco SimpleDraweeView that loads the sticker's uri and shows it in a
 * dialog.
 */
package stickers.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

import gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode.Sticker;

/** Shows a sticker of the details grid at full width. */
public class StickerPreviewClickListener implements View.OnClickListener {

    public final StickerImageAdapter adapter;
    public final Context context;
    public final Sticker sticker;

    public StickerPreviewClickListener(StickerImageAdapter adapter, Context context, Sticker sticker) {
        this.adapter = adapter;
        this.context = context;
        this.sticker = sticker;
    }

    @Override
    public void onClick(View v) {
        // Uses the context captured at construction, not the clicked view's context.
        SimpleDraweeView preview = new SimpleDraweeView(context);
        preview.setAdjustViewBounds(true);
        preview.setImageURI(sticker.uri);
        // The null button listener only closes the dialog.
        new AlertDialog.Builder(context).setView(preview).setPositiveButton("Ok", null).show();
    }
}
