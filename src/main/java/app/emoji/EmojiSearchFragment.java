/*
 * Fills the inherited emoji grid with the results of a search typed into a SearchView.
 * onCreateView inflates the layout and wires the search field so that submitting or closing it
 * reruns populateEmojis and then setupGrid. populateEmojis breaks the query into single characters
 * and into words, and runs two UNION queries on the EMOJIS table that collect emoji codes. It then
 * keeps the repository emojis whose code was found, in the chosen skin tone, and sorts them into
 * the inherited emojis list. gridView, category, emojis and repository come from EmojiListFragment
 * and are shared with it.
 */
package app.emoji;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;

import gb.whatsapp.version.statussaver.R;

import app.emoji.model.EmojiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fragment for searching emojis
 */

public class EmojiSearchFragment extends EmojiListFragment {
    /**
     * Assigned in onCreateView; until then populateEmojis sees null and produces an empty list.
     */
    public SearchView searchView;

    public EmojiSearchFragment() {
    }

    public EmojiSearchFragment(boolean selectable) {
        super(selectable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_search_emoji, container, false);

        gridView = view.findViewById(R.id.emojiDisplay_GridView);
        // On first creation searchView has not been looked up yet, so this first populateEmojis
        // call yields an empty result.
        if (category != 0) {
            populateEmojis();
            setupGrid();
        }

        searchView = view.findViewById(R.id.search_field);
        searchView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event != null) {
                    event.getKeyCode();
                }
                return false;
            }
        });
        // Typing does not search; only a submitted query rebuilds the grid, and returning false
        // leaves the SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
                public boolean onQueryTextChange(String newText) {
                return false;
            }

            @Override
                public boolean onQueryTextSubmit(String query) {
                populateEmojis();
                setupGrid();
                return false;
            }
        });
        // Rebuilds the grid from whatever query the field holds when it closes; returning false
        // keeps the default close behaviour.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
                public boolean onClose() {
                populateEmojis();
                setupGrid();
                return false;
            }
        });

        // Let the search view wrap its contents
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) searchView.getLayoutParams();
        // The cast needs the search field's parent to be a LinearLayout, or it throws
        // ClassCastException.
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        searchView.setLayoutParams(layoutParams);

        return view;
    }

    @Override
    public void populateEmojis() {
        String query = null;
        // A blank or whitespace-only query counts as no query, but the untrimmed text is what gets
        // searched, so its spaces become characters too.
        if(searchView != null && !searchView.getQuery().toString().trim().toLowerCase().equals("")) {
            query = searchView.getQuery().toString();
        }
        if(query != null) {
            ArrayList<EmojiItem> results = new ArrayList<>();
            SQLiteOpenHelper dbHelper = repository.dbHelper;

            // Split the query into single characters, keeping surrogate pairs together
            ArrayList<String> characters = new ArrayList<>();
            // Splits by UTF-16 units, joining a valid surrogate pair into one piece; "a😀" gives
            // ["a", "😀"]. An unpaired surrogate is kept alone, and a multi-code-point emoji is
            // split into its separate code points.
            char[] chars = query.toCharArray();
            int i = 0;
            while (i < chars.length) {
                if (Character.isHighSurrogate(chars[i])) {
                    int next = i + 1;
                    if (next < chars.length && Character.isLowSurrogate(chars[next])) {
                        characters.add(new String(new char[]{chars[i], chars[next]}));
                        i += 2;
                        continue;
                    }
                }
                characters.add(new String(new char[]{chars[i]}));
                i++;
            }

            // Collect the words of the query
            Pattern pattern = Pattern.compile("\\w+");
            ArrayList<String> words = new ArrayList<>();
            // Without UNICODE_CHARACTER_CLASS, \w only matches ASCII letters, digits and
            // underscore; "red heart!" gives ["red", "heart"].
            Matcher matcher = pattern.matcher(query);
            while (matcher.find()) {
                words.add(matcher.group());
            }
            int size = words.size();
            String[] keywords = new String[size];
            for (int j = 0; j < words.size(); j++) {
                keywords[j] = words.get(j);
            }

            // Look up emoji codes whose keywords or name contain one of the words
            ArrayList<String> keywordCodes = new ArrayList<>();
            StringBuilder builder = new StringBuilder();
            if (size > 0) {
                // Each word adds one SELECT matching keywords or name. Two words give "... LIKE
                // '%red%' OR emoji_name LIKE '%red%' UNION SELECT ... LIKE '%heart%' OR ...".
                // UNION drops duplicate rows.
                for (int j = 0; j <= size - 1; j++) {
                    StringBuilder part = new StringBuilder();
                    String keyword;
                    if (j == 0) {
                        part.append("SELECT emoji_id, emoji_character, emoji_code, emoji_name, emoji_category, emoji_group, emoji_subgroup, emoji_hastone, emoji_tone FROM EMOJIS WHERE emoji_keywords LIKE '%");
                        keyword = keywords[j];
                    } else {
                        part.append(" UNION SELECT emoji_id, emoji_character, emoji_code, emoji_name, emoji_category, emoji_group, emoji_subgroup, emoji_hastone, emoji_tone FROM EMOJIS WHERE emoji_keywords LIKE '%");
                        keyword = keywords[j];
                    }
                    // The words only hold word characters, so they cannot close the quoted literal
                    builder.append(part + keyword + "%' OR " + "emoji_name" + " LIKE ");
                    // appendEscapedSQLString wraps the pattern in single quotes and doubles any
                    // quote inside it.
                    DatabaseUtils.appendEscapedSQLString(builder, "%" + keywords[j] + "%");
                }
                String sql = builder.toString();
                SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
                Cursor cursor = readableDatabase.rawQuery(sql, null);
                while (cursor.moveToNext()) {
                    // Index 2 is emoji_code in the select list, so the column order in the SELECT
                    // must not change.
                    keywordCodes.add(cursor.getString(2));
                }
                cursor.close();
                readableDatabase.close();
            }

            ArrayList<String> codes = new ArrayList<>();
            if (keywordCodes.size() > 0) {
                codes.addAll(keywordCodes);
            }

            // Look up emoji codes matching the typed characters themselves
            if (characters.size() > 0) {
                ArrayList<String> characterCodes = new ArrayList<>();
                StringBuilder characterBuilder = new StringBuilder();
                // One SELECT per character with exact equality, so pasting an emoji finds that
                // emoji itself.
                for (int j = 0; j <= characters.size() - 1; j++) {
                    characterBuilder.append(j == 0
                            ? "SELECT emoji_id, emoji_character, emoji_code, emoji_name, emoji_category, emoji_group, emoji_subgroup, emoji_hastone, emoji_tone FROM EMOJIS WHERE emoji_character = "
                            : " UNION SELECT emoji_id, emoji_character, emoji_code, emoji_name, emoji_category, emoji_group, emoji_subgroup, emoji_hastone, emoji_tone FROM EMOJIS WHERE emoji_character = ");
                    DatabaseUtils.appendEscapedSQLString(characterBuilder, characters.get(j));
                }
                String sql = characterBuilder.toString();
                SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
                Cursor cursor = readableDatabase.rawQuery(sql, null);
                while (cursor.moveToNext()) {
                    characterCodes.add(cursor.getString(2));
                }
                cursor.close();
                readableDatabase.close();
                // Codes from both queries are appended, so duplicates are possible; later they are
                // only checked for membership.
                codes.addAll(characterCodes);
            }

            // Keep matching emojis, toned ones only in the selected tone
            for (EmojiItem emoji : repository.allEmojis) {
                // Untoned emojis pass on their code alone; toned ones also need a tone equal to
                // repository.skinTone.
                if (codes.contains(emoji.code) && (!emoji.hasTone || emoji.tone == repository.skinTone)) {
                    results.add(emoji);
                }
            }
            // Orders results by EmojiItem's natural ordering.
            Collections.sort(results);
            emojis = results;
        } else {
            // With no query, the grid shows nothing.
            emojis = new ArrayList<EmojiItem>();
        }
    }
}
