/*
 * Loads every row of the EMOJIS table into allEmojis once, in the constructor, and stores the skin
 * tone index the lists use.
 */
package app.emoji.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.emoji.model.EmojiItem;
import app.stickers.EmojiCategory;
import emoji.EmojiDatabase;
import emoji.EmojiUtils;

/**
 * All emojis of the database, read once, with the chosen skin tone. Opening the database starts
 * its first fill from the assets; the context must then be an EmojiLoadListener.
 */
public class EmojiRepository {
    public final EmojiDatabase dbHelper;
    public final List<EmojiItem> allEmojis = new ArrayList<>();
    /** The tone the lists keep, on the database's scale 0..5. */
    public final int skinTone;

    /**
     * @param toneChoice the tone on the choice scale 2..7 (2 is the default yellow)
     */
    public EmojiRepository(Context context, int toneChoice) {
        dbHelper = new EmojiDatabase(context);
        skinTone = EmojiUtils.toneIndex(toneChoice);
        // The read runs on the calling thread; the constructor returns only after every row is in
        // allEmojis.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The column order here fixes the indexes read below: 0 id, 1 code, 2 character, 3 group
        // text, 4 has-tone flag, 5 tone.
        Cursor cursor = db.rawQuery("SELECT emoji_id, emoji_code, emoji_character, emoji_group, emoji_hastone, emoji_tone FROM EMOJIS", null);
        while (cursor.moveToNext()) {
            // The group text maps to an EmojiCategory by exact match, so an unknown group gives a
            // null group. Only the value 1 counts as having tones.
            allEmojis.add(new EmojiItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                    EmojiCategory.fromName(cursor.getString(3)), cursor.getInt(4) == 1, cursor.getInt(5)));
        }
        cursor.close();
    }
}
