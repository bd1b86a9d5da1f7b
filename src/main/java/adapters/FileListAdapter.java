/*
 * Shows each status of items as a cropped thumbnail, with a play mark for videos and a mark while
 * selected, and wires two taps per cell. A cell tap opens MediaSliderBottomsheetFragment at that
 * position unless the item is in multiselect mode. The save button calls save, which either asks
 * permissionRequester for storage access and stops, or copies the file through MediaFileHelper,
 * tells the static reloadListener and shows a toast. permissionGranted is set from outside with
 * the permission results and read by save.
 */
package adapters;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.statussaver.fragments.MediaSliderBottomsheetFragment;
import gb.whatsapp.version.statussaver.statussaver.models.VideoModel;

import java.io.IOException;
import java.util.ArrayList;

import interfaces.RetryCallback;
import utils.MediaFileHelper;
import utils.StorageAccessHelper;

/**
 * The grid of recent statuses: a thumbnail per item, marked while selected. Tapping an item outside
 * selection mode opens the viewer at it; its save button copies it to the save folder, first asking
 * the tab (permissionRequester) for the storage permissions when they are missing.
 */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.ViewHolder> {

    public interface ReloadListener {
        void reload();
    }

    /** Reloads the Saved tab after an item is saved here; the Saved tab sets it. */
    public static ReloadListener reloadListener;

    /**
     * Asked for storage permission when a save finds none.
     */
    public RetryCallback permissionRequester;
    /**
     * Last result passed to the setters. A null or false value leaves save to check
     * StorageAccessHelper itself.
     */
    public Boolean permissionGranted;

    protected final Activity activity;
    /**
     * The caller's list, shared with the viewer; positions from the grid index straight into it.
     */
    protected final ArrayList<? extends VideoModel> items;

    public FileListAdapter(Activity activity, ArrayList<? extends VideoModel> items) {
        this.activity = activity;
        this.items = items;
    }

    /** The result of the storage permission request. */
    public void setPermissionGranted(Boolean granted) {
        permissionGranted = granted;
    }

    /** The result of the save folder (WA_MEDIA) grant. */
    public void setMediaPermission(Boolean granted) {
        permissionGranted = granted;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        VideoModel item = items.get(position);
        // Glide loads from the item's path string and centre-crops the image to fill the cell.
        Glide.with(activity).load(item.getStr_path()).centerCrop().into(holder.thumb);
        // Only a mime type exactly equal to "video" shows the play mark. Calling equals on the
        // literal also makes a null type count as not a video.
        holder.play.setVisibility("video".equals(item.getMimeType()) ? View.VISIBLE : View.GONE);
        holder.selected.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        // The button shows only when a requester is set and the item is not in multiselect mode,
        // so save runs only with permissionRequester non-null.
        holder.save.setVisibility(permissionRequester != null && !item.isMultiselectMode() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, since items may have moved after this cell was
                // bound. NO_POSITION means the cell is being removed or a layout is pending, and
                // the tap is ignored.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && !items.get(position).isMultiselectMode()) {
                    openViewer(position);
                }
            }
        });
        holder.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    save(items.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected void openViewer(int position) {
        // The viewer takes an ArrayList<VideoModel>. The cast is unchecked, but every element of a
        // subtype list reads as a VideoModel.
        @SuppressWarnings("unchecked")
        ArrayList<VideoModel> mediaList = (ArrayList<VideoModel>) items;
        MediaSliderBottomsheetFragment slider = new MediaSliderBottomsheetFragment(mediaList, position, false, activity);
        // The same list and position also go into the fragment's arguments, with alreadyDownloaded
        // false for recent statuses.
        slider.setArguments(sliderArguments(position, false));
        slider.show(((FragmentActivity) activity).getSupportFragmentManager(), "media_slider");
    }

    protected Bundle sliderArguments(int position, boolean alreadyDownloaded) {
        Bundle arguments = new Bundle();
        // The list object itself goes in under media_list. SavedFilesAdapter reuses this with
        // alreadyDownloaded set to true.
        arguments.putSerializable("media_list", items);
        arguments.putInt("mediaPosition", position);
        arguments.putBoolean("alreadyDownloaded", alreadyDownloaded);
        return arguments;
    }

    private void save(VideoModel item) {
        // Saving goes ahead when the stored result is true or StorageAccessHelper reports
        // permission. Otherwise the requester is asked and this tap ends without saving, so the
        // user taps again after granting.
        if (!Boolean.TRUE.equals(permissionGranted) && !StorageAccessHelper.hasStoragePermission()) {
            permissionRequester.requestStoragePermission();
            return;
        }
        try {
            // The path string is parsed as a URI for the copy. An IOException skips the reload and
            // the success toast.
            MediaFileHelper.saveStatus(activity, Uri.parse(item.getStr_path()));
            // Refreshes the Saved tab so the new file appears there.
            reloadListener.reload();
            Toast.makeText(activity, activity.getString(R.string.successfully_saved), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final View play;
        final View selected;
        final View save;

        ViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_thumb);
            play = itemView.findViewById(R.id.iv_play);
            selected = itemView.findViewById(R.id.v_selected);
            save = itemView.findViewById(R.id.tv_item_save);
        }
    }
}
