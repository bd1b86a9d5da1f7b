/*
 * Shows the media files kept in the saved folder as a selectable list, with a permission prompt in
 * its place when storage access is missing. loadSavedFiles rebuilds savedVideos and a fresh
 * SavedFilesAdapter from the folder on each call. It runs at view creation, after a cancelled
 * activity result, and from static reload hooks that other screens call. A long press turns on
 * multiselect mode, after which taps toggle items, and the hosting activity drives select-all,
 * delete, share and mode changes through listener objects this fragment installs on it.
 * savedVideos, adapter and multiselectMode are the shared state that all of these paths read and
 * change.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.statussaver.WhatsappActivity;
import gb.whatsapp.version.statussaver.statussaver.models.VideoModelSaved;
import gb.whatsapp.version.statussaver.statussaver.views.CustomRecyclerViewSaved;

import adapters.FileListAdapter;
import adapters.SavedAllowClickListener;
import adapters.SavedFilesAdapter;
import callbacks.SavedPermissionsCallback;
import callbacks.SavedRefreshListener;
import interfaces.FragmentToActivity;
import listeners.RecyclerItemClickListener;
import utils.ShareHelper;
import utils.StatusFolders;
import utils.StorageAccessHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;

public class WhatsappSavedFragment extends Fragment {

    /**
     * Replaced with a new list by every loadSavedFiles call and null before the first call. The
     * selection listeners iterate it on the assumption that a load has happened.
     */
    public ArrayList<VideoModelSaved> savedVideos;

    public CustomRecyclerViewSaved recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public TextView noResultText, allowText;
    public LinearLayout notificationsImagesLayout;
    public Animation fadeOutAnimation;
    public SavedFilesAdapter adapter;


    public FragmentToActivity activity;
    /**
     * True while taps toggle selection; set by a long press or by the activity's savedSelection
     * listener.
     */
    public boolean multiselectMode = false;
    public RelativeLayout permissionNeededLayout;
    public static final int DEFAULT_POSITION = 0;

    /**
     * Launcher for the storage permission request; its result is handed to
     * SavedPermissionsCallback.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * All three result launchers are registered in the constructor, which meets the rule that
     * registerForActivityResult is called before the fragment is created.
     */
    public WhatsappSavedFragment() {

        registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new SavedDeleteResultCallback(this));

        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

            // On a cancelled result, the permission prompt gives way to the list and the
            // files are loaded.
            if (result.getResultCode() == Activity.RESULT_CANCELED){

                permissionNeededLayout.setVisibility(View.GONE);
                swipeRefresh.setVisibility(View.VISIBLE);
                loadSavedFiles();

            }
        });

        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new SavedPermissionsCallback(this));

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The context is cast to the concrete activity class because later code calls its
            // methods, such as updateContextBar. A context of another type fails with a
            // ClassCastException carrying the context's text.
            activity = (WhatsappActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement FragmentToActivity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_whatsapp_saved, container, false);

        swipeRefresh  = v.findViewById(R.id.swiperefresh);
        noResultText = v.findViewById(R.id.tv_NoResult);
        recyclerView = v.findViewById(R.id.rv_fileList);
        recyclerView.setEmptyView(v.findViewById(R.id.ll_no_content));

        notificationsImagesLayout = v.findViewById(R.id.ll_notifications_images);

        permissionNeededLayout = v.findViewById(R.id.ll_permission_needed);
        allowText =  v.findViewById(R.id.tv_allow);

        notificationsImagesLayout.setOnClickListener(new SavedAnimateClickListener(WhatsappSavedFragment.this));

        // Without permission, the prompt layout replaces the list and nothing is loaded, so
        // savedVideos and adapter stay unset until a later load.
        if (StorageAccessHelper.hasStoragePermission()) loadSavedFiles();
        else{

            permissionNeededLayout.setVisibility(View.VISIBLE);
            swipeRefresh.setVisibility(View.GONE);
        }

        swipeRefresh.setOnRefreshListener(new SavedRefreshListener(WhatsappSavedFragment.this));

        fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.fade_out);

        Animation fadeInAnimation = AnimationUtils.loadAnimation(getActivity(),
                android.R.anim.fade_in);


        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                recyclerView,
                new RecyclerItemClickListener.OnItemClickListener() {



                    @Override
                    public void onItemClick(View view, int position) {
                        // Plain taps do nothing outside multiselect mode.
                        if(multiselectMode){
                            toggleSelection(WhatsappSavedFragment.this, position);
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                        // The first long press switches every item into multiselect mode before
                        // the pressed item is toggled; later long presses only toggle.
                        if(!multiselectMode){

                            multiselectMode = true;
                            for(VideoModelSaved item : savedVideos){
                                item.setMultiselectMode(multiselectMode);
                            }
                        }
                        toggleSelection(WhatsappSavedFragment.this, position);
                    }
                }));

        // reload the savedImages
        FileListAdapter.reloadListener = new FileListAdapter.ReloadListener() {
            @Override
            public void reload() {
                loadSavedFiles();
            }
        };

        // These hooks are static, so each view creation points them at this instance, and only the
        // most recent fragment to create its view gets reloaded.
        WhatsappRecentImagesFragment.savedReloader = new WhatsappRecentImagesFragment.ReloadSaved() {
            @Override
            public void reload() {
                loadSavedFiles();
            }
        };

        WhatsappRecentVideosFragmentNew.savedReloader = new WhatsappRecentVideosFragmentNew.ReloadSaved() {
            @Override
            public void reload() {
                loadSavedFiles();
            }
        };

        ((WhatsappActivity)getActivity()).savedSelection = new WhatsappActivity.SavedSelectionListener() {
            @Override
            public void setSelectionMode(boolean multiselectMode) {
                // Switching the mode either way clears every selection, so no selected item
                // survives a mode change.
                WhatsappSavedFragment.this.multiselectMode = multiselectMode;
                for (VideoModelSaved item : savedVideos) {

                    item.setMultiselectMode(WhatsappSavedFragment.this.multiselectMode);
                    item.setSelected(false);

                }
                adapter.notifyDataSetChanged();
            }
        };

        // Select-all, delete and share all act on whichever items have isSelected set at the
        // moment of the call.
        Objects.requireNonNull(((WhatsappActivity)getActivity())).savedActions = new WhatsappActivity.SavedActionListener() {
            @Override
            public void selectAll(){

                int count = 0;

                ArrayList<VideoModelSaved> selectedVideoModelSavedList = new ArrayList<>();
                for(VideoModelSaved item : savedVideos){
                    if(item.isSelected())selectedVideoModelSavedList.add(item);
                }

                // A partial selection is cleared first so every item enters the toggle loop in the
                // same state. For example, with 5 items and 2 selected, the 2 are deselected and
                // then all 5 are toggled together. With 0 or all 5 selected, nothing is cleared
                // first.
                if(selectedVideoModelSavedList.size()>0 && selectedVideoModelSavedList.size()<savedVideos.size()){
                    for(VideoModelSaved item : selectedVideoModelSavedList){
                        item.setSelected(false);
                    }
                }

                for(VideoModelSaved item : savedVideos){
                    item.toggle();
                    // count is the number of items selected after toggling and becomes the context
                    // bar text, for example 5 selected.
                    if(item.isSelected())count++;
                }

                adapter.notifyDataSetChanged();
                ((WhatsappActivity) activity).updateContextBar(true, String.valueOf(count)+" selected", WhatsappSavedFragment.this);

            }
            @Override
            public void delete(){

                ArrayList<VideoModelSaved> selectedVideoModelSavedList = new ArrayList<>();
                for(VideoModelSaved item : savedVideos){
                    if(item.isSelected())selectedVideoModelSavedList.add(item);
                }

//                 ========================== Delete those videos ======================================
                deleteVideo(selectedVideoModelSavedList, getActivity());

                // deleteVideo removes items from savedVideos, the list the adapter was built from,
                // so the adapter is refreshed afterwards.
                adapter.notifyDataSetChanged();

            }
            @Override
            public void share(){

                ArrayList<VideoModelSaved> selectedVideoModelSavedList = new ArrayList<>();
                for(VideoModelSaved item : savedVideos){
                    if(item.isSelected())selectedVideoModelSavedList.add(item);
                }

                // With nothing selected, only a short toast is shown and no share starts.
                if(selectedVideoModelSavedList.size()<1){

                    Toast.makeText(getActivity(),"Select images/videos to share", Toast.LENGTH_SHORT).show();
                }else{

                    // Any exception from sharing is printed, and the user sees no message.
                    try {

//                     ============================ Share those files ==========================================
                        ShareHelper.shareFiles(selectedVideoModelSavedList, getActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // Taps on the allow text are handled by SavedAllowClickListener.
        allowText.setOnClickListener(new SavedAllowClickListener(this, 1));

        return v;
    }

    /**
     * Static so that listeners can call it with an explicit fragment. Only the upper bound of
     * position is checked. Before attach, when activity is null, it does nothing. Otherwise it
     * toggles the item, counts all selected items into the context bar text, for example 3
     * selected, and relies on adapter already being set.
     */
    public static void toggleSelection(WhatsappSavedFragment fragment, int position) {

        if (position < fragment.savedVideos.size()) {
            VideoModelSaved item = fragment.savedVideos.get(position);
            ArrayList<VideoModelSaved> selectedVideoModelSavedList = new ArrayList<>();
            if (item != null && fragment.activity != null) {

                item.toggle();

                for (VideoModelSaved model : fragment.savedVideos) {

                    if (model.isSelected())
                        selectedVideoModelSavedList.add(model);
                }

                // Switch the activity's context bar mode ON
                ((WhatsappActivity) fragment.activity).updateContextBar(true, String.valueOf(selectedVideoModelSavedList.size()) + " selected", fragment);
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    public final void loadSavedFiles() {

        // listFiles returns null when the path is not a readable directory, and that case produces
        // an empty list below.
        File[] savedImagesDirectoryList = new File(StatusFolders.savedFolderPath).listFiles();

        String rootUri = "content://com.android.externalstorage.documents/tree/primary%3ADownload%2FstatusSaverAM%2FWA_MEDIA";

        getActivity().checkUriPermission(Uri.parse(rootUri), Binder.getCallingPid(),
                Binder.getCallingUid(), Intent.FLAG_GRANT_READ_URI_PERMISSION); // Read permission

        // Visibility is reset on every load, so a load after permission is granted swaps the
        // prompt for the list.
        if(StorageAccessHelper.hasStoragePermission()){

            permissionNeededLayout.setVisibility(View.GONE);
            swipeRefresh.setVisibility(View.VISIBLE);

        }
        else{

            permissionNeededLayout.setVisibility(View.VISIBLE);
            swipeRefresh.setVisibility(View.GONE);
        }

        try {

            // A fresh list is made on each call, so items from an earlier load and their selection
            // flags are dropped.
            savedVideos = new ArrayList<VideoModelSaved>();
            if (savedImagesDirectoryList != null && savedImagesDirectoryList.length > 0) {

                // File sorts by path name; the ids below follow this order, while the displayed
                // order is set later by modification time.
                Arrays.sort(savedImagesDirectoryList);

                for (int i = 0; i < savedImagesDirectoryList.length; i++) {

                    File match = savedImagesDirectoryList[i];

                    // The match is on the end of the file Uri text and is case-sensitive, so a
                    // name ending in .MP4 or .jpeg is skipped.
                    if (Uri.fromFile(match).toString().endsWith(".mp4") || Uri.fromFile(match).toString().endsWith(".png") || Uri.fromFile(match).toString().endsWith(".jpg")) {

                        VideoModelSaved item = new VideoModelSaved();

                        long duration = 0;
                        String mimeType = "";
                        if (Uri.fromFile(match).toString().endsWith(".mp4")) {

                            // Duration comes from the metadata key in milliseconds. A missing
                            // value makes parseLong throw, which ends the whole loop at the catch
                            // and keeps only the items added so far.
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            retriever.setDataSource(Uri.fromFile(match).toString());
                            String duration_string = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            duration = Long.parseLong(duration_string);
                            retriever.release();
                            mimeType = "video";
                            item.setMimeType(mimeType);

                        } else if (Uri.fromFile(match).toString().endsWith(".png") || Uri.fromFile(match).toString().endsWith(".jpg")) {

                            // Images keep a duration of 0.
                            mimeType = "image";
                            item.setMimeType(mimeType);
                        }

                        item.setSelected(false);
                        item.setStr_path(match.getAbsolutePath());
                        item.setStr_thumb("");
                        item.setDuration((int) duration);
                        // id is the index in the sorted array and counts skipped files too; for
                        // a.jpg, b.txt and c.mp4 the ids are 0 and 2.
                        item.setId(i);
                        item.setLastModified(match.lastModified());

                        savedVideos.add(item);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (savedVideos != null) {
            if (savedVideos.size() > 0) {

                // Sorted newest first by lastModified. Items with equal times keep their name
                // order because List.sort is stable.
                savedVideos.sort(Comparator.comparingLong(VideoModelSaved::getLastModified).reversed());
                adapter = new SavedFilesAdapter(getActivity(), savedVideos);
                recyclerView.setAdapter(adapter);
                noResultText.setVisibility(View.GONE);

            } else {

                // An empty list still gets an adapter, so adapter is non-null after a load that
                // reaches this point.
                adapter = new SavedFilesAdapter(getActivity(), savedVideos);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * Removes each selected item from savedVideos when df.exists() is true. Only files that File.delete
     * reports as deleted are counted, but the item leaves the list either way.
     */
    void deleteVideo(ArrayList<VideoModelSaved> selectedList, Context context) {

        int deletedCount = 0;
        for(VideoModelSaved model : selectedList){
            Context ctx = context;


            File targetFile = new File(model.getStr_path());

            // The authority is the package name plus .provider. getUriForFile throws
            // IllegalArgumentException for a path outside the provider's configured roots, and
            // that exception is not caught in this method.
            Uri fileUri = FileProvider.getUriForFile(ctx,
                    ctx.getPackageName() + ".provider",
                    targetFile);

            // Existence is checked through the provider Uri, and items whose file is reported
            // missing stay in savedVideos.
            DocumentFile df = DocumentFile.fromSingleUri(ctx, fileUri);

            // The index is looked up fresh in each iteration, so it matches the list after earlier
            // removals.
            int index = savedVideos.indexOf(model);

            if (df.exists()) {

                try {

                    boolean deleted = targetFile.delete();
                    if (deleted) { // deleted

                        deletedCount++;
                    }

                    savedVideos.remove(index);


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }



        // The toast, the cleared context bar and the completion dialog appear only if at least one
        // file was deleted. Otherwise the select-to-delete toast shows, even when items were
        // selected but none were deleted.
        if (deletedCount>0) {

            Toast.makeText(getActivity(), getResources().getString(R.string.successfully_deleted), Toast.LENGTH_SHORT).show();

            ((WhatsappActivity) activity).updateContextBar(true, "", WhatsappSavedFragment.this);

            ((WhatsappActivity) activity).showActionCompleteDialog(getResources().getString(R.string.successfully_deleted), WhatsappSavedFragment.this);
        } else {

            Toast.makeText(getActivity(), "Select videos to delete", Toast.LENGTH_SHORT).show();
        }
    }

}
