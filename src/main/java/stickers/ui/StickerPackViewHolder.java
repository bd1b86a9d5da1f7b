/*
 * Caches the views of one sticker pack row so binding does not search the layout again: title,
 * publisher, add button and preview strip. ColumnCountUpdater measures the preview strip's width
 * to decide how many previews a row shows.
 */
package stickers.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gb.whatsapp.version.statussaver.R;

public class StickerPackViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView publisherView;
    public ImageView addButton;
    public LinearLayout previewList;
    public View rowView;

    public StickerPackViewHolder(View itemView) {
        super(itemView);
        rowView = itemView;
        titleView = itemView.findViewById(R.id.sticker_pack_title);
        publisherView = itemView.findViewById(R.id.sticker_pack_publisher);
        addButton = itemView.findViewById(R.id.add_button_on_list);
        previewList = itemView.findViewById(R.id.sticker_packs_list_item_image_list);
    }
}
