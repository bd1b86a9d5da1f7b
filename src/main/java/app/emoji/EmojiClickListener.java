/*
 * Handles a tap on an emoji grid cell. It looks up the tapped emoji's full row in the EMOJIS table
 * by its code and builds an EmojiDetails from that row. It then shows an EmojiPreviewFragment
 * dialog with those details, reporting to the hosting activity and targeting the list's parent
 * fragment.
 */
package app.emoji;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.AdapterView;

import app.stickers.EmojiCategory;
import app.emoji.model.EmojiDetails;
import app.emoji.model.EmojiItem;

public class EmojiClickListener implements AdapterView.OnItemClickListener {

    public final EmojiListFragment parent;

    public EmojiClickListener(EmojiListFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes parent.emojis, the same list the grid adapter was built from.
        EmojiItem emoji = parent.emojis.get(position);

        SQLiteOpenHelper dbHelper = parent.repository.dbHelper;
        String emojiCode = emoji.code;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String query = "SELECT emoji_id, emoji_character, emoji_code, emoji_name, emoji_category, emoji_group, emoji_subgroup, emoji_hastone, emoji_tone FROM EMOJIS WHERE emoji_code=?";
        Cursor cursor = db.rawQuery(query, new String[]{emojiCode});
        // Expects a row for this code; only the first matching row is read.
        cursor.moveToNext();
        String codepoint = cursor.getString(2);
        String character = cursor.getString(1);
        String name = cursor.getString(3);
        // Both name and searchName come from column 3, emoji_name.
        String searchName = cursor.getString(3);
        boolean isTonable = cursor.getInt(7) == 1;
        int toneChoice = 2;
        // Maps stored tone 0–5 to toneChoice 2–7, that is tone + 2; tone 3 gives 5, and any other
        // value keeps 2.
        switch (cursor.getInt(8)) {
            case 0:
                toneChoice = 2;
                break;
            case 1:
                toneChoice = 3;
                break;
            case 2:
                toneChoice = 4;
                break;
            case 3:
                toneChoice = 5;
                break;
            case 4:
                toneChoice = 6;
                break;
            case 5:
                toneChoice = 7;
                break;
        }
        int uid = cursor.getInt(0);
        // The category comes from column 5, emoji_group, not from column 4.
        EmojiCategory group = EmojiCategory.fromName(cursor.getString(5));
        // The same tone column is also kept as text.
        String tones = cursor.getString(8);

        EmojiDetails details = new EmojiDetails(codepoint, character, isTonable, toneChoice, uid, group, name, searchName, tones);
        // All values are copied out before closing, so details does not depend on the cursor.
        db.close();
        cursor.close();

        // Throws ClassCastException unless parent.getActivity() returns a PickResultCallback.
        EmojiPreviewFragment fragment = new EmojiPreviewFragment((PickResultCallback) parent.getActivity());
        // The details and the picking flag are set after construction but before show, while the
        // dialog is not yet created.
        fragment.details = details;
        fragment.isPicking = parent.selectable;

        // Make the parent fragment the dialog's target with request code 1.
        fragment.setTargetFragment(parent.getParentFragment(), 1);
        fragment.show(parent.getParentFragmentManager(), "EmojiDetailsDialogFragment");
    }
}
