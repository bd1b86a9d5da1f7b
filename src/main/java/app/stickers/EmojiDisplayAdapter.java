/*
 * Feeds a grid with one large, centred TextView per EmojiItem, recycling the cells the grid passes
 * back.
 */
package app.stickers;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import app.emoji.model.EmojiItem;

/**
 * Grid cells of an emoji list: each shows the emoji's character, at the position it has in the list.
 */
public class EmojiDisplayAdapter extends BaseAdapter {
    public final List<EmojiItem> emojis;
    public final Context context;

    public EmojiDisplayAdapter(List<EmojiItem> emojis, Context context) {
        this.emojis = emojis;
        this.context = context;
    }

    @Override
    public int getCount() {
        return emojis.size();
    }

    @Override
    public Object getItem(int position) {
        return emojis.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id serves as the item id, so an emoji keeps the same id wherever it sits in the
        // list.
        return emojis.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells are only ever created here as TextViews, so a recycled view can be cast back. A
        // new cell gets its centring and 32sp size once. The character is set on every call,
        // because a recycled cell still shows its previous emoji.
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        }
        cell.setText(emojis.get(position).character);
        return cell;
    }
}
