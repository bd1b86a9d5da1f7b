/*
 * Stores emojis and one row of rate-prompt counters in SQLite, and fills the emoji table from two
 * bundled JSON assets. The constructor reads the fill state from shared preferences, may delete
 * the emoji rows, and starts EmojiLoadTask. That task inserts rows in the background, then on the
 * main thread marks the state filled, tells the listener and starts KeywordLoadTask, which adds
 * keywords to the same rows by character. The static loading flag and the force_clear preference
 * decide whether a later construction skips, clears or reloads.
 */
package emoji;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmojiDatabase extends SQLiteOpenHelper {

    // region >> Variables
    private static final int DATABASE_VERSION = 5;
    private static final String DATABASE_NAME = "emojis_sq.db";
    public Context context;
    /**
     * Holds is_db_filled, emoji_metadata_version and force_clear, written only through saveDbState
     * and read by the constructor.
     */
    public SharedPreferences preferences;
    /** Set while a load runs in this process, so other constructions leave it be. */
    public static boolean loading;
    // endregion

    // region >> Constructor
    public EmojiDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;

        preferences = context.getSharedPreferences("EmojiDbPreferences", Context.MODE_PRIVATE);
        // Verifique as preferências ao criar o banco de dados
        boolean isDbFilled = preferences.getBoolean("is_db_filled", false);
        boolean isClear = preferences.getBoolean("force_clear", false);
        // An instance built while a load runs in this process returns here with preferences set,
        // but it never clears rows or starts a second task.
        if (loading) return;

        // If the state is filled, no clear is asked for and the version is 1, construction stops
        // here. If it is filled with any other version, e.g. 0 from a missing key, the rows are
        // deleted and reloaded. If it is not filled, or a clear is asked for, it falls through to
        // the load.
        if (isDbFilled && !isClear) {
            int metadataVersion = preferences.getInt("emoji_metadata_version", 0);
            if (metadataVersion == 1) {
                return;
            } else {
                SQLiteDatabase db = getWritableDatabase();
                db.execSQL("DELETE FROM EMOJIS");
                db.close();
            }
        }

        // force_clear follows a cancelled or cut-short load. Removing the partial rows lets the
        // reload insert every emoji without clashing on the UNIQUE columns.
        if (isClear) {
            SQLiteDatabase db = getWritableDatabase();
            db.execSQL("DELETE FROM EMOJIS");
            db.close();
        }

        try {
            // The context must also implement EmojiLoadListener; if not, the cast throws before
            // loading is set, and the last catch rethrows it unchanged.
            new EmojiLoadTask((EmojiLoadListener) context).execute();
            loading = true;
            // execute returns at once, so until onPostExecute saves the state as filled, a load
            // cut short leaves force_clear set and the next process loads again.
            saveDbState(preferences, false, 1, true);
        } catch (SQLiteException sqLiteException) {
            // An exception occurred while executing queries to the database
            close();
            // After an SQLite failure the state is saved as filled, version 1 and no clear, so
            // later constructions return early rather than retry.
            saveDbState(preferences, true, 1, false);
        } catch (Exception ex) {
            throw ex;
        }
    }
    // endregion
    // region >> Methods

    // region Methods >> Tables Creation
    @Override
    public void onCreate(SQLiteDatabase db) {// Create the emojis table
        // emoji_code and emoji_character are UNIQUE, so a repeated emoji is rejected;
        // emoji_character is the column KeywordLoadTask matches on, and emoji_tone holds the value
        // from EmojiUtils.toneIndex.
        String emojisTableSQL = "CREATE TABLE IF NOT EXISTS EMOJIS("
                + "emoji_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "emoji_code TEXT UNIQUE,"
                + "emoji_character TEXT UNIQUE,"
                + "emoji_name TEXT,"
                + "emoji_category TEXT,"
                + "emoji_group TEXT,"
                + "emoji_subgroup TEXT,"
                + "emoji_keywords TEXT,"
                + "emoji_hastone INTEGER,"
                + "emoji_tone INTEGER"
                + ")";
        db.execSQL(emojisTableSQL);

        // Column order matters: the rate methods read SELECT * results by index, with 1 as
        // rate_acces_count and 4 as rate_ready.
        String rateTableSQL = "CREATE TABLE IF NOT EXISTS RATE("
                + "rate_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "rate_acces_count INTEGER,"
                + "rate_already_rated INTEGER,"
                + "rate_added_emoji_whatsapp INTEGER,"
                + "rate_ready INTEGER"
                + ")";
        db.execSQL(rateTableSQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only RATE is dropped; the IF NOT EXISTS in onCreate leaves EMOJIS and its rows in place,
        // so an upgrade resets just the rate counters.
        db.execSQL("DROP TABLE IF EXISTS RATE");

        onCreate(db);
    }
    // endregion

    // region Methods >> Manage Again Rate Dialog
    public boolean canPromptRate() {
        // Each call below the threshold adds one to rate_ready and returns false; from 3 on it
        // returns true and writes nothing. Example: a stored 2 becomes 3 and gives false, and the
        // next call gives true. With no row, or a failed read, the count is 0 and the update
        // matches nothing, so the call keeps returning false.
        ContentValues values = new ContentValues();
        int rateCount;
        SQLiteDatabase db = getWritableDatabase();
        try {
            SQLiteDatabase getDb = getWritableDatabase();
            Cursor cursor = getDb.rawQuery("SELECT * FROM RATE WHERE rate_id = 1 ", null);
            if (cursor.moveToFirst())
                rateCount = cursor.getInt(4);
            else
                rateCount = 0;
            cursor.close();
        } catch (Exception ex) {
            rateCount = 0;
        }

        if (rateCount < 3) {
            values.put("rate_ready", (rateCount + 1));
            db.update("RATE", values, "rate_id = ?", new String[]{Integer.toString(1)});
            return false;
        } else {
            return true;
        }
    }

    public void updateRateState() {
        ContentValues values = new ContentValues();
        ContentValues values1 = new ContentValues();
        SQLiteDatabase db = getWritableDatabase();
        // A count of 0 comes from a missing row or a failed read; a row with count 1 is then
        // inserted, and the update on rate_id 1 sets rate_ready to 0 and the added flag to 1.
        // Otherwise only the added flag is set.
        int accessCount = getAccessCount();
        if (accessCount == 0) {
            int quantity = accessCount + 1;
            values.put("rate_acces_count", quantity);
            values.put("rate_already_rated", 0);
            values.put("rate_added_emoji_whatsapp", 0);
            values1.put("rate_ready", 0);
            db.insert("RATE", null, values);
            values1.put("rate_added_emoji_whatsapp", 1);
            db.update("RATE", values1, "rate_id = ?", new String[]{Integer.toString(1)});
        } else {
            values.put("rate_added_emoji_whatsapp", 1);
            db.update("RATE", values, "rate_id = ?", new String[]{Integer.toString(1)});
        }
    }

    /**
     * Returns rate_acces_count, column 1 of the rate_id 1 row, or 0 when the row is missing or any
     * exception occurs; callers treat 0 as first use.
     */
    public int getAccessCount() {
        int count;
        try {
            SQLiteDatabase getDb = getWritableDatabase();
            Cursor cursor = getDb.rawQuery("SELECT * FROM RATE WHERE rate_id = 1 ", null);
            if (cursor.moveToFirst())
                count = cursor.getInt(1);
            else
                count = 0;
            cursor.close();
        } catch (Exception e) {
            count = 0;
        }
        return count;
    }

    /**
     * The first call inserts the row with count 1 and both flags 0; later calls add one, e.g. a
     * stored 4 becomes 5.
     */
    public void incrementAccessCount() {
        ContentValues values = new ContentValues();
        int quantity;
        SQLiteDatabase db = getWritableDatabase();
        int accessCount = getAccessCount();
        if (accessCount == 0) {
            quantity = accessCount + 1;
            values.put("rate_acces_count", quantity);
            values.put("rate_already_rated", 0);
            values.put("rate_added_emoji_whatsapp", 0);
            db.insert("RATE", null, values);
        } else {
            quantity = accessCount + 1;
            values.put("rate_acces_count", quantity);
            db.update("RATE", values, "rate_id = ?", new String[]{Integer.toString(1)});
        }
    }
    // endregion

    // region Methods >> Loading EMOJIS | KEYWORDS
    public class EmojiLoadTask extends AsyncTask<String, Void, String> {
        /**
         * Held weakly, so the running task does not keep the listener, which the constructor
         * passes as the context itself, reachable; callbacks are skipped once it is collected.
         */
        public final WeakReference<EmojiLoadListener> listener;

        public EmojiLoadTask(EmojiLoadListener listener) {
            this.listener = new WeakReference<>(listener);
        }

        @Override
        public String doInBackground(String... params) {
            String fileName = "emojis.json";

            // convert json do asset to string
            String json;
            try {
                // The whole asset goes through one read into a buffer sized by available() and is
                // decoded as UTF-8; an IOException leaves json null.
                InputStream inputStream = context.getAssets().open(fileName);
                int availableSize = inputStream.available();
                byte[] bufferJson = new byte[availableSize];
                //noinspection ResultOfMethodCallIgnored
                inputStream.read(bufferJson);
                inputStream.close();
                json = new String(bufferJson, "UTF-8");
            } catch (IOException ex) {
                ex.printStackTrace();
                json = null;
            }

            // populate the database with data from json
            try {
                JSONObject obj = new JSONObject(json);
                JSONArray myEmojis = obj.getJSONArray("myemojis");

                // onProgress runs on this background thread with the zero-based index, before that
                // emoji is inserted.
                for (int i = 0; i < myEmojis.length(); i++) {
                    EmojiLoadListener current = listener.get();
                    if (current != null) current.onProgress(i);
                    JSONObject emoji = myEmojis.getJSONObject(i);
                    String code = emoji.getString("codes");
                    String character = emoji.getString("char");
                    String name = emoji.getString("name");
                    String category = emoji.getString("category");
                    String group = emoji.getString("group");
                    String subGroup = emoji.getString("subgroup");

                    ContentValues contentValues = new ContentValues();
                    SQLiteDatabase db = getWritableDatabase();
                    contentValues.put("emoji_code", code);
                    contentValues.put("emoji_character", character);
                    contentValues.put("emoji_name", name);

                    // The tone is the first word after a colon, if more words follow. Example:
                    // "waving hand: medium-dark skin tone" gives "medium-dark", then parseSkinTone
                    // 6 and toneIndex 3, so hastone 1. "flag: Brazil" keeps "none", which maps to
                    // 2 then 0, so hastone 0.
                    String[] splitSkinToneChecker = name.split(":");
                    String skinTone = "none";
                    boolean hasTone = false;
                    if (splitSkinToneChecker.length > 1) {
                        String[] splitSkinTone = splitSkinToneChecker[1].trim().split(" ");
                        if (splitSkinTone.length > 1) {
                            skinTone = splitSkinTone[0].trim();
                            hasTone = EmojiUtils.toneIndex(EmojiUtils.parseSkinTone(skinTone)) > 0;
                        }
                    }

                    contentValues.put("emoji_category", category);
                    contentValues.put("emoji_group", group);
                    contentValues.put("emoji_subgroup", subGroup);
                    contentValues.put("emoji_hastone", hasTone ? 1 : 0);
                    contentValues.put("emoji_tone", EmojiUtils.toneIndex(EmojiUtils.parseSkinTone(skinTone)));

                    // insert returns -1 instead of throwing when a UNIQUE column clashes, so that
                    // emoji is skipped and the loop goes on.
                    db.insert("EMOJIS", null, contentValues);
                }

            } catch (JSONException e) {
                // A JSON error ends the loop; the rows inserted so far stay, and onPostExecute
                // still marks the table filled.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // This runs on the main thread after the emojis are inserted. Keywords load only now
            // because they update those rows by character.
            // The version 1 here must match the check in the constructor.
            saveDbState(preferences, true, 1, false);
            loading = false;
            // The argument is the constant true, even when a JSON error cut the inserts short.
            EmojiLoadListener current = listener.get();
            if (current != null) current.onLoadFinished(true);
            KeywordLoadTask keywordLoadTask = new KeywordLoadTask();
            keywordLoadTask.execute();
        }

        @Override
        public void onCancelled() {
            // Cancellation saves the state as not filled with force_clear set, so the next
            // construction deletes the partial rows and loads again; clearing loading lets that
            // happen in this process too.
            saveDbState(preferences, false, 1, true);
            loading = false;
        }
    }

    public class KeywordLoadTask extends AsyncTask<String, Void, String> {
        @Override
        public String doInBackground(String... params) {
            String fileName = "emojis_keywords.json";

            // convert json do asset to string
            String json;
            try {
                InputStream inputStream = context.getAssets().open(fileName);
                int availableSize = inputStream.available();
                byte[] bufferJson = new byte[availableSize];
                //noinspection ResultOfMethodCallIgnored
                inputStream.read(bufferJson);
                inputStream.close();
                json = new String(bufferJson, "UTF-8");
            } catch (IOException ex) {
                ex.printStackTrace();
                json = null;
            }

            // populate the database with data from json
            try {
                JSONObject obj = new JSONObject(json);
                // Each top-level key should map to an object with char and keywords; values that
                // are not objects are skipped.
                Iterator<String> keys = obj.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    if (obj.get(key) instanceof JSONObject) {

                        JSONObject emojiData = (JSONObject) obj.get(key);
                        String character = emojiData.getString("char");
                        // Brackets and double quotes are stripped from the keywords text, so the
                        // text ["grin","face"] is stored as grin,face.
                        String keywords = emojiData.getString("keywords").replace("[", "").replace("]", "").replace("\"", "");

                        ContentValues contentValues = new ContentValues();
                        SQLiteDatabase db = getWritableDatabase();
                        contentValues.put("emoji_keywords", keywords);
                        // A character with no matching row updates nothing and raises no error.
                        db.update("EMOJIS", contentValues, "emoji_character = ?", new String[]{character});

                    }
                }

            } catch (JSONException e) {
                // A JSON error stops the remaining updates; rows already updated keep their
                // keywords.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }
    // endregion

    public final void saveDbState(SharedPreferences preferences, boolean isFilled, int version, boolean isClear) {
        // All three keys are written together: (false, 1, true) while loading or after a cancel,
        // (true, 1, false) when done or after an SQLite error.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("is_db_filled", isFilled);
        editor.putInt("emoji_metadata_version", version);
        editor.putBoolean("force_clear", isClear);
        editor.apply();
    }

}// end class
