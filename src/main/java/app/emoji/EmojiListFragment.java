/*
 * Shows one emoji category in a grid, chosen by the category number. 0 loads nothing when the view
 * is created, and 1 shows an empty list. Other values filter the repository's emojis by group and
 * selected skin tone, then sort them. Taps go to EmojiClickListener, which reads emojis,
 * repository and selectable from this fragment.
 */
package app.emoji;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.stickers.EmojiDisplayAdapter;
import app.stickers.EmojiCategory;
import app.emoji.data.EmojiRepository;
import app.emoji.model.EmojiItem;
import app.util.EmojiCategories;

import gb.whatsapp.version.statussaver.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EmojiListFragment extends Fragment {
    public GridView gridView;
    public int category;

    public EmojiRepository repository;
    public List<EmojiItem> emojis;

    public boolean  selectable;

    /**
     * The framework recreates fragments through this no-argument constructor, which leaves
     * selectable false.
     */
    public EmojiListFragment() {
    }

    public EmojiListFragment(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emoji_display, container, false);

        gridView = view.findViewById(R.id.emojiDisplay_GridView);
         // category must be set before the view is created; 0 skips loading.
         if(category != 0) {
            populateEmojis();
            setupGrid();
        }
        return view;
    }

    public void populateEmojis() {
         if(category == 1) {
             emojis = new ArrayList<>();
         }else{
             // Other categories need repository set before this runs.
             EmojiCategory group = EmojiCategories.toGroup(category);
             ArrayList<EmojiItem> list = new ArrayList<>();
             // Keep the category's emojis that have no tone or match the selected tone.
             for (EmojiItem item : repository.allEmojis) {
                 if (item.group == group && (!item.hasTone || item.tone == repository.skinTone)) {
                     list.add(item);
                 }
             }
             // Sorts by EmojiItem's natural ordering.
             Collections.sort(list);
             emojis = list;
         }
    }

    public void setupGrid() {

        // Saving state before setAdapter and restoring it after keeps the grid's scroll position
        // when the list is rebuilt.
        Parcelable state = gridView.onSaveInstanceState();
        EmojiDisplayAdapter adapter = new EmojiDisplayAdapter(emojis, getContext());
        gridView.setAdapter(adapter);
        // The listener indexes emojis by position, so it must match the list given to the adapter.
        gridView.setOnItemClickListener(new EmojiClickListener(this));
        gridView.onRestoreInstanceState(state);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent or no data Uri shows nothing.
        if (data == null || data.getData() == null) return;
        // Shows the returned Uri as a short toast.
        Toast toast = Toast.makeText(getActivity(), data.getData().toString(), Toast.LENGTH_SHORT);
        toast.show();
    }
}
