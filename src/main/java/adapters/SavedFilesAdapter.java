/*
 * Reuses FileListAdapter's grid and binding for saved items and changes only which viewer a tap
 * opens.
 */
package adapters;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import gb.whatsapp.version.statussaver.statussaver.fragments.MediaSliderSavedFragment;
import gb.whatsapp.version.statussaver.statussaver.models.VideoModelSaved;

import java.util.ArrayList;

/**
 * The Saved tab's grid: as the recent one without a save button; a tap opens the saved-media viewer,
 * where the item can also be deleted.
 */
public class SavedFilesAdapter extends FileListAdapter {

    /**
     * The same list as the base class's items, kept with its exact type so the saved viewer gets
     * an ArrayList<VideoModelSaved> without a cast.
     */
    private final ArrayList<VideoModelSaved> savedItems;

    public SavedFilesAdapter(Activity activity, ArrayList<VideoModelSaved> items) {
        super(activity, items);
        savedItems = items;
    }

    @Override
    protected void openViewer(int position) {
        MediaSliderSavedFragment slider = new MediaSliderSavedFragment(savedItems, position, true, activity);
        // alreadyDownloaded is true here, both in the constructor and in the arguments, marking
        // these items as saved files.
        slider.setArguments(sliderArguments(position, true));
        slider.show(((FragmentActivity) activity).getSupportFragmentManager(), "media_slider_saved");
    }
}
