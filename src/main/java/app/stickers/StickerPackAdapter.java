/*
 * Shows each StickerPack of the given list as a plain TextView row, naming it with its sticker
 * count and bolding the one whose identifier equals currentPackId. Rows are built in code with no
 * layout file. The click handler is the same for every row and opens StickerPackListActivity
 * without saying which pack was tapped.
 */
package app.stickers;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode.StickerPack;
import gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode.StickerPackListActivity;

/**
 * The preview's row of sticker packs: each pack's name and sticker count, the pack of the shown
 * emoji's category in bold. A tap on a pack opens the pack list.
 */
public class StickerPackAdapter extends RecyclerView.Adapter<StickerPackAdapter.Holder> {
    public final FragmentActivity activity;
    public final ArrayList<StickerPack> packs;
    /**
     * Compared with each pack's identifier. A null value bolds nothing, since equals(null) is
     * false.
     */
    public final String currentPackId;

    public StickerPackAdapter(FragmentActivity activity, ArrayList<StickerPack> packs, String currentPackId, boolean isUpdating) {
        this.activity = activity;
        this.packs = packs;
        this.currentPackId = currentPackId;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(activity);
        // Padding is given in pixels, as setPadding takes them.
        view.setPadding(24, 16, 24, 16);
        // Set once at creation rather than at bind, because it does not depend on the pack.
        view.setOnClickListener(v -> activity.startActivity(new Intent(activity, StickerPackListActivity.class)));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        StickerPack pack = packs.get(position);
        // A pack named Smileys with 30 stickers reads "Smileys (30)".
        holder.name.setText(pack.name + " (" + pack.stickers.size() + ")");
        // The typeface is set on every bind, so a recycled bold row goes back to normal.
        holder.name.setTypeface(null, pack.identifier.equals(currentPackId) ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(TextView itemView) {
            super(itemView);
            name = itemView;
        }
    }
}
