/*
 * Fills RecyclerView rows with sticker packs: onCreateViewHolder inflates a StickerPackViewHolder,
 * and onBindViewHolder writes the pack at that position into it. A bind sets the publisher and a
 * plain-text title, and makes the whole row respond through a PackClickListener. It rebuilds the
 * preview strip, spacing the thumbnails as if all maxPreviewCount slots were filled, and sets the
 * add button from pack.added.
 */
package gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import gb.whatsapp.version.statussaver.R;

import java.util.List;

import util.HtmlUtils;

import stickers.PackClickListener;
import stickers.ui.AddToWhatsAppClickListener;
import stickers.ui.StickerPackViewHolder;

public class StickerPackAdapter extends RecyclerView.Adapter {

    public interface StickerPackListener {
    }
    /**
     * Held by reference as passed to the constructor; it must be non-null because getItemCount
     * calls size() on it.
     */
    public List<StickerPack> packs;
    /**
     * Caps the thumbnails per row, and also sets the number of slots used to work out the spacing
     * between them.
     */
    public int maxPreviewCount;
    public final StickerPackListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return new StickerPackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_packs_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
        StickerPackViewHolder viewHolder = (StickerPackViewHolder) recyclerViewHolder;
        StickerPack pack = packs.get(position);
        final Context context = viewHolder.publisherView.getContext();
        viewHolder.publisherView.setText(pack.publisher);
        viewHolder.titleView.setText(HtmlUtils.fromHtml(pack.name).toString());
        viewHolder.rowView.setOnClickListener(new PackClickListener(pack));
        // Rows are recycled, so thumbnails from the previously bound pack must be removed before
        // this pack's previews are added.
        viewHolder.previewList.removeAllViews();
        final int previewAvailableCount = pack.stickers.size();
        final int previewsToShowCount = Math.min(maxPreviewCount, previewAvailableCount);
        for (int i = 0; i < previewsToShowCount; i++) {
            SimpleDraweeView view = (SimpleDraweeView) LayoutInflater.from(context).inflate(R.layout.sticker_pack_list_item_image, viewHolder.previewList, false);
            view.setImageURI(pack.stickers.get(i).uri);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            // total available interior width of each line
            final int widthOfLinearLayout = viewHolder.previewList.getMeasuredWidth();
            // width of an individual preview image
            final int widthOfPreviewImage =
                    viewHolder.previewList.getContext().getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
            // we will be using evenly spread layout for presenting sticker thumbnails
            final int interPreviewAreaWidth = widthOfLinearLayout - (maxPreviewCount * widthOfPreviewImage);
            // there is one padding area fewer than there are items
            final int horizontalPaddingWidth = interPreviewAreaWidth / (maxPreviewCount - 1);
            final int leftMargin = layoutParams.leftMargin;
            final int rightMargin = layoutParams.rightMargin;
            // Worked example: a 1000 px strip, 100 px images and maxPreviewCount 5 give a gap area
            // of 500 and a per-gap width of 500 / 4 = 125; with 4 px side margins, 117 px is
            // added.
            final int minimumPadding = horizontalPaddingWidth - leftMargin - rightMargin;

            // Only the gaps between previews are widened, so the last thumbnail gets no added
            // right margin.
            if (i != previewsToShowCount - 1) {
                // Before the strip has been measured its width reads 0, which makes minimumPadding
                // negative, and the inflated margins are then kept unchanged.
                if (minimumPadding > 0) {
                    // we want to set padding after the view except the last one
                    layoutParams.setMargins(leftMargin, layoutParams.topMargin, rightMargin + minimumPadding, layoutParams.bottomMargin);
                    view.setLayoutParams(layoutParams);
                }
            }
            viewHolder.previewList.addView(view);
        }

        ImageView addButton = viewHolder.addButton;
        // An added pack shows the added icon with no click handler and no touch background, so
        // tapping it does nothing.
        if (pack.added) {
            addButton.setImageResource(R.drawable.ic_added);
            addButton.setClickable(false);
            addButton.setOnClickListener(null);
            addButton.setBackgroundDrawable(null);
        } else {
            addButton.setImageResource(android.R.drawable.stat_sys_download);
            addButton.setOnClickListener(new AddToWhatsAppClickListener(this, pack));
            TypedValue outValue = new TypedValue();
            // Resolves the theme's selectableItemBackground to a drawable resource id, which gives
            // the button the standard touch feedback.
            addButton.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            addButton.setBackgroundResource(outValue.resourceId);
        }
    }

    public StickerPackAdapter(List<StickerPack> packs, StickerPackListener listener) {
        this.packs = packs;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }

}
