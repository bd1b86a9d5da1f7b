/*
 * Binds each sticker of one pack to a square preview image in a RecyclerView. Size and padding are
 * fixed when a view is created. Binding shows the placeholder, then the sticker's URI, and
 * attaches a click listener for that sticker. The item count follows the pack's sticker list, so
 * replacing stickerPack needs a notify call before the list reflects it.
 */
package stickers.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode.Sticker;
import gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode.StickerPack;

public class StickerImageAdapter extends RecyclerView.Adapter {

    public final int imageSize;
    public int padding;
    public final LayoutInflater inflater;
    public final int placeholderResId;
    /**
     * This field is not final; the item count and every bind read it anew.
     */
    public StickerPack stickerPack;

    public StickerImageAdapter(LayoutInflater inflater, int placeholderResId, int imageSize, int padding, StickerPack stickerPack) {
        this.imageSize = imageSize;
        this.padding = padding;
        this.inflater = inflater;
        this.placeholderResId = placeholderResId;
        this.stickerPack = stickerPack;
    }

    @Override
    public int getItemCount() {
        return stickerPack.stickers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.sticker_image, parent, false);
        StickerImageViewHolder viewHolder = new StickerImageViewHolder(view);
        // Size is applied once per created view rather than on every bind, because every item has
        // the same dimensions.
        ViewGroup.LayoutParams lp = viewHolder.previewImage.getLayoutParams();
        lp.width = imageSize;
        lp.height = imageSize;
        viewHolder.previewImage.setLayoutParams(lp);
        viewHolder.previewImage.setPadding(padding, padding, padding, padding);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerImageViewHolder viewHolder = (StickerImageViewHolder) holder;
        final Sticker sticker = stickerPack.stickers.get(position);
        final Context context = viewHolder.previewImage.getContext();
        // Every bind resets the image to the placeholder before loading this sticker's URI, so a
        // recycled view starts from the same state.
        viewHolder.previewImage.setImageResource(placeholderResId);
        viewHolder.previewImage.setImageURI(sticker.uri);
        // A new listener is made on each bind, so it refers to the sticker now at this position
        // rather than to a recycled one.
        viewHolder.previewImage.setOnClickListener(new StickerPreviewClickListener(this, context, sticker));

    }
}
