/*
 * Holds the preview image of one sticker cell, found once in the inflated sticker_image layout;
 * StickerImageAdapter sizes it and fills it.
 */
package stickers.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import gb.whatsapp.version.statussaver.R;

public class StickerImageViewHolder extends RecyclerView.ViewHolder {

    public SimpleDraweeView previewImage;

    public StickerImageViewHolder(View rootView) {
        super(rootView);
        previewImage = rootView.findViewById(R.id.sticker_preview);
    }
}
