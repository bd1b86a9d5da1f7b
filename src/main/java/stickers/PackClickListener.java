/*
 * Click handler built for each pack row: every click builds a fresh four-column RecyclerView
 * backed by StickerImageAdapter and shows it inside a dialog titled with the pack name.
 */
package stickers;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode.StickerPack;

import stickers.ui.StickerImageAdapter;
import util.HtmlUtils;

/** Opens a pack's details from its row in the pack list: a grid of its stickers. */
public class PackClickListener implements View.OnClickListener {

    public final StickerPack pack;

    public PackClickListener(StickerPack pack) {
        this.pack = pack;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        // Pixel size for each grid image; the adapter also gets a sixteenth of it, e.g. 96 px
        // gives 6.
        int imageSize = context.getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size);
        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, 4));
        grid.setAdapter(new StickerImageAdapter(LayoutInflater.from(context), R.drawable.sticker_placeholder, imageSize, imageSize / 16, pack));
        // The name goes through HtmlUtils so that entities such as &amp; show as their characters;
        // the button's null listener just closes the dialog.
        new AlertDialog.Builder(context).setTitle(HtmlUtils.fromHtml(pack.name)).setView(grid).setPositiveButton("Ok", null).show();
    }
}
