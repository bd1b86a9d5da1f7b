/*
 * After each layout pass, works out how many sticker previews fit in one pack row and gives that
 * count to the shared list adapter. It reads the activity's layout manager and the static recycler
 * view and adapter on StickerPackListActivity, so all three must be set before layout happens.
 */
package stickers.ui;

import android.view.ViewTreeObserver;

import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode.StickerPackAdapter;
import gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode.StickerPackListActivity;

public final class ColumnCountUpdater implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StickerPackListActivity activity;

    public ColumnCountUpdater(StickerPackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        final int previewSize = activity.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        final int firstVisiblePosition = activity.layoutManager.findFirstVisibleItemPosition();
        // This is null when no bound holder sits at the first visible position, as in an empty
        // list; nothing then changes.
        StickerPackViewHolder holder = (StickerPackViewHolder) StickerPackListActivity.packRecyclerView.findViewHolderForAdapterPosition(firstVisiblePosition);
        if (holder != null) {
            final int maxWidth = holder.previewList.getMeasuredWidth();
            // For example, a 500 px row with 120 px previews gives 4. A row narrower than one
            // preview is raised to 1, and anything above 5 is capped at 5.
            final int itemsPerRow = maxWidth / previewSize;
            int realCount =  Math.max(itemsPerRow, 1);
            int stickersInRow = realCount > 5 ? 5 : realCount;
            StickerPackAdapter adapter = StickerPackListActivity.packAdapter;
            // Only a changed count triggers the full rebind, so an unchanged layout pass does not
            // redraw the list.
            if (adapter.maxPreviewCount != stickersInRow) {
                adapter.maxPreviewCount = stickersInRow;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
