/*
 * Shows status images from a folder the user grants through the Storage Access Framework, and lets
 * the user select, delete, share and save them. onCreateView wires swipe refresh, item clicks and
 * the host activity's selection, source and action listeners, then calls updatePermissionView.
 * That method reads the stored source (0 or 1) and its tree URI from PreferenceStore, and either
 * starts a StatusListTask thread or shows the permission layout. The constructor registers the
 * activity result launchers; the tree picker's callback checks the chosen folder, persists read
 * and write access, stores the URI under the source's key and reloads. The images list is read and
 * changed by the selection callbacks, toggleItem and the action listeners, each followed by
 * notifyDataSetChanged.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.media.MediaScannerConnection;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import gb.whatsapp.version.statussaver.MyApp;
import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.statussaver.WhatsappActivity;
import gb.whatsapp.version.statussaver.statussaver.models.UriFileModel;
import gb.whatsapp.version.statussaver.statussaver.models.VideoModel;
import gb.whatsapp.version.statussaver.statussaver.views.CustomRecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import adapters.FileListAdapter;
import callbacks.RefreshStatusesListener;
import callbacks.StorageAccessPermissionCallback;
import dialog.DownloadingDialog;
import interfaces.FragmentToActivity;
import interfaces.RetryCallback;
import listeners.RecyclerItemClickListener;
import tasks.StatusListTask;
import utils.AppPackageHelper;
import utils.MediaFileHelper;
import utils.PreferenceStore;
import utils.ShareHelper;
import utils.StatusFolders;
import utils.StorageAccessHelper;

/**
 * Fragment for the recent images list; as a RetryCallback it can be asked to request the storage
 * permissions again through requestStoragePermission.
 */
public class WhatsappRecentImagesFragment extends Fragment implements RetryCallback {

    /**
     * Items shown in the list; recycler view positions index straight into this list in
     * toggleItem, and the selection state lives on each VideoModel.
     */
    public ArrayList<VideoModel> images;
    public ArrayList<UriFileModel> statusFiles;
    /**
     * Set in onAttach from the attaching context and cast back to WhatsappActivity to update the
     * context bar and show completion dialogs.
     */
    public FragmentToActivity host;
    public FileListAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout progressLayout, notificationsLayout;
    public RelativeLayout permissionLayout;
    public Animation fadeOutAnimation;
    public TextView noResultText;
    public CustomRecyclerView recyclerView;
    public final Handler uiHandler = new Handler();
    /**
     * Turned on by a long press or by the activity's setSelectionMode; while true, a plain click
     * toggles an item instead of doing nothing.
     */
    public boolean multiselectMode = false;
    /**
     * Final, so it has to be assigned in the constructor; requestStoragePermission launches it and
     * RecentImagesPermissionCallback receives the result.
     */
    public final ActivityResultLauncher<String[]> storagePermissionLauncher;

    // ActivityResultLauncher for SAF folder/tree selection
    public ActivityResultLauncher<Intent> treeLauncher;
    public TextView allowButton, messageText;

    /**
     * Launched by the download action when StorageAccessHelper reports no storage permission;
     * StorageAccessPermissionCallback handles the answer.
     */
    public final ActivityResultLauncher<String[]> storageAccessLauncher;
    /**
     * Its result must be a tree whose URI ends with "WA_MEDIA"; on success it saves the current
     * selection through downloadSelected.
     */
    public ActivityResultLauncher<Intent> manageStorageLauncher;
    /**
     * Same folder check as manageStorageLauncher, but a success only records the media permission
     * on the adapter and saves nothing.
     */
    public ActivityResultLauncher<Intent> mediaAccessLauncher;

    /**
     * Static, so every instance shares one reloader; the tree picker callback calls it after a
     * folder is stored, so it must be set before a folder is picked.
     */
    public static ReloadVideos videosReloader;
    /**
     * Static and shared; called after each save run so the saved list can refresh, which needs it
     * to be set before any download starts.
     */
    public static ReloadSaved savedReloader;

    /**
     * Callback type for videosReloader.
     */
    public interface ReloadVideos { void reload(); }

    /**
     * Callback type for savedReloader.
     */
    public interface ReloadSaved { void reload(); }

    /**
     * Opens the SAF folder tree picker with the given launcher.
     */
    public static void openTreePicker(WhatsappRecentImagesFragment fragment, String pathUri, ActivityResultLauncher<Intent> launcher) {
        StorageManager storageManager = (StorageManager) fragment.getActivity().getSystemService(Context.STORAGE_SERVICE);
        Uri uri = Uri.parse(pathUri);
        // pathUri must be a tree URI; the DocumentFile's getUri gives the document URI used as the
        // picker's starting point.
        DocumentFile df = DocumentFile.fromTreeUri(fragment.getActivity(), uri);

        // Build Intent to open folder tree
        Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);

        // EXTRA_INITIAL_URI is only honoured from API 26, so older devices open the picker at its
        // default location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Start from the given location
            i.putExtra(DocumentsContract.EXTRA_INITIAL_URI, df.getUri());
        }

        // Launch the folder tree picker
        launcher.launch(i, null);
    }

    // Opens the folder picker at the given folder of the primary storage
    public final void openFolderPicker(String rootTree) {
        // request persistable rights + prefix so we can access children
        Intent i;
        String initial;

        // Clears "showappopenad" before the app hands over to the system picker; loadStatusFiles
        // sets it back to true once a folder lists successfully.
        PreferenceStore.getInstance(MyApp.instance).put("showappopenad", Boolean.FALSE);
        StorageManager storageManager = (StorageManager) getActivity().getSystemService(Context.STORAGE_SERVICE);
        // From API 29 the volume's own intent supplies a root URI, which is turned into a document
        // URI for rootTree instead of relying on a hard-coded authority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            i = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
            // Start from the location where the tree lives
            Uri tree = i.getParcelableExtra("android.provider.extra.INITIAL_URI");
            // "%3A" is the encoded colon between volume id and path; for a root URI ending
            // "/root/primary" this gives one ending "/document/primary%3A" followed by rootTree,
            // so rootTree must already be URL-encoded.
            initial = tree.toString().replace("/root/", "/document/") + "%3A" + rootTree;
        } else {
            i = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            // Below API 29 the same document URI is built by hand for the primary volume with the
            // external storage provider's authority.
            initial = "content://com.android.externalstorage.documents/document/primary%3A" + rootTree;
        }
        i.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(initial));
        i.addFlags(
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_READ_URI_PERMISSION
                        |  Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        );
        // The picked tree arrives in treeLauncher's callback, which validates and stores it.
        treeLauncher.launch(i, null);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_whatsapp_image, container, false);

        // initialize views
        swipeRefresh = view.findViewById(R.id.swiperefresh);
        noResultText = view.findViewById(R.id.tv_NoResult);
        recyclerView = view.findViewById(R.id.rv_fileList);
        progressLayout = view.findViewById(R.id.ll_progress);
        // The recycler view shows ll_no_content in its place whenever it has nothing to list.
        recyclerView.setEmptyView(view.findViewById(R.id.ll_no_content));
        notificationsLayout = view.findViewById(R.id.ll_notifications_images);
        messageText = view.findViewById(R.id.tv_message);
        permissionLayout = view.findViewById(R.id.ll_permission_needed);
        allowButton = view.findViewById(R.id.tv_allow);

        notificationsLayout.setOnClickListener(new ImagesAnimateClickListener(this));
        // A fresh list on every view creation, so selection state does not survive the view being
        // recreated.
        images = new ArrayList<VideoModel>();

        // after finding views
        updatePermissionView();

        // refresh on swipe
        swipeRefresh.setOnRefreshListener(new RefreshStatusesListener(this));

        // animations
        fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        Animation fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);

        // Lets the videos fragment ask this one to re-check the folder grant, for example after a
        // folder was picked there.
        WhatsappRecentVideosFragment.reloadListener = new WhatsappRecentVideosFragment.ReloadImages() {
            @Override
            public void reload() {
                updatePermissionView();       // <-- call the fragment's method here
            }
        };

        // callbacks implementation
        ((WhatsappActivity) getActivity()).imagesSelection = new WhatsappActivity.ImagesSelectionListener() {
            @Override
            public void setSelectionMode(boolean multimode) {
                multiselectMode = multimode;
                for (VideoModel videoModel : images) {
                    videoModel.setMultiselectMode(multimode);
                    videoModel.setSelected(false);
                }
                adapter.notifyDataSetChanged();
            }
        };

        // requireNonNull makes a missing activity fail here with a NullPointerException rather
        // than at a later cast.
        Objects.requireNonNull(((WhatsappActivity) getActivity())).imagesSourceListener = new WhatsappActivity.ImagesSourceListener() {
            @Override
            public void onSourceChanged() {
                updatePermissionView();
            }
        };

        ((WhatsappActivity) getActivity()).imagesActions = new WhatsappActivity.ImagesActionListener() {
            @Override
            public void selectAll() {
                // Toggles all items after first clearing a partial selection, so the result is
                // always all or none. Example with 5 images: 2 selected are cleared, then toggling
                // selects all 5; with all 5 selected nothing is cleared and toggling deselects
                // them all; with none selected all become selected.
                ArrayList<VideoModel> selected = new ArrayList<>();
                for (VideoModel model : images) {
                    if (model.isSelected()) {
                        selected.add(model);
                    }
                }
                if (selected.size() > 0 && selected.size() < images.size()) {
                    for (VideoModel model : selected) {
                        model.setSelected(false);
                    }
                }
                selected = new ArrayList<>();
                for (VideoModel model : images) {
                    model.toggle();
                    if (model.isSelected()) {
                        selected.add(model);
                    }
                }
                adapter.notifyDataSetChanged();
                ((WhatsappActivity) host).updateContextBar(true, String.valueOf(selected.size()) + " selected", WhatsappRecentImagesFragment.this);
            }

            @Override
            public void delete() {
                // The selection is collected first so that items can be removed from images while
                // looping over the copy.
                ArrayList<VideoModel> selected = new ArrayList<>();
                for (VideoModel model : images) {
                    if (model.isSelected()) {
                        selected.add(model);
                    }
                }
                if (selected.size() < 1) {
                    Toast.makeText(getActivity(), "Select images to delete", Toast.LENGTH_SHORT).show();
                } else {
                    FragmentActivity activity = getActivity();
                    int deletedCount = 0;
                    for (VideoModel model : selected) {
                        // The index is looked up right before each removal, so it matches the list
                        // as already shortened by earlier deletions.
                        int index = images.indexOf(model);
                        DocumentFile file = DocumentFile.fromSingleUri(activity, Uri.parse(model.getStr_path()));
                        // Files that no longer exist, fail to delete or throw are skipped and stay
                        // in the list.
                        if (file.exists()) {
                            try {
                                if (file.delete()) {
                                    deletedCount++;
                                    images.remove(index);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // One or more deleted files count as success; the failure message only appears
                    // when no file at all was deleted.
                    if (deletedCount > 0) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.successfully_deleted), Toast.LENGTH_SHORT).show();
                        ((WhatsappActivity) host).updateContextBar(true, "", WhatsappRecentImagesFragment.this);
                        ((WhatsappActivity) host).showActionCompleteDialog(getResources().getString(R.string.successfully_deleted), WhatsappRecentImagesFragment.this);
                        return;
                    }
                    Toast.makeText(getActivity(), "Cannot delete status images. Try again later", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void download() {
                // Saves every selected image, but first asks for storage permissions and stops if
                // they are missing, so the user has to run the action again after granting.
                ArrayList<VideoModel> selected = new ArrayList<>();
                if (!StorageAccessHelper.hasStoragePermission()) {
                    // From API 30 a failing launch is logged and the save goes ahead anyway; below
                    // that a missing permission always ends the action here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        try {
                            storageAccessLauncher.launch(StatusFolders.storagePermissions, null);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        storageAccessLauncher.launch(StatusFolders.storagePermissions, null);
                        return;
                    }
                }
                try {
                    String path = "";
                    for (VideoModel model : images) {
                        if (model.isSelected()) {
                            selected.add(model);
                            AppPackageHelper.prepare();
                            path = model.getStr_path();
                            String fileName = path.substring(path.lastIndexOf("/") + 1);
                            try {
                                Uri imageUri = Uri.parse(path);
                                // A failure saving one image is logged and the loop goes on, and
                                // that image still counts toward the "images downloaded" total.
                                MediaFileHelper.saveStatus(getActivity(), imageUri);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    savedReloader.reload();

                    // Receives the path of the last selected image, or the empty string when
                    // nothing was selected.
                    Dialog downloadingDialog = new DownloadingDialog(getActivity(), path);
                    downloadingDialog.show();

                    // The count is reported a second after the dialog appears; with nothing
                    // selected the user is told to select images instead.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (selected.size() < 1) {
                                Toast.makeText(getActivity(), "Select images to download",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(),
                                        " " + String.valueOf(selected.size())
                                                + " images downloaded",
                                        Toast.LENGTH_SHORT).show();
                                ((WhatsappActivity) host).showActionCompleteDialog(
                                        " " + String.valueOf(selected
                                                .size()) + " images downloaded",
                                        WhatsappRecentImagesFragment.this);
                            }
                        }
                    }, 1000L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Re-runs the grant check, which starts a fresh load thread when the folder is
                // still readable.
                updatePermissionView();
            }
            @Override
            public void share() {
                // Only shares when at least one item is selected; ShareHelper receives the
                // selected models, and any exception it throws is logged.
                ArrayList<VideoModel> selected = new ArrayList<>();
                for (VideoModel model : images) {
                    if (model.isSelected()) {
                        selected.add(model);
                    }
                }
                if (selected.size() < 1) {
                    Toast.makeText(getActivity(), "Select images to share", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    try {
                        ShareHelper.shareFiles(selected, getActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // A long press enters multiselect and marks each model, then toggles the pressed item; it
        // does not go through the activity's setSelectionMode.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (multiselectMode) {
                    toggleItem(WhatsappRecentImagesFragment.this, position);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                if (!multiselectMode) {
                    multiselectMode = true;
                    for (VideoModel videoModel : images) {
                        videoModel.setMultiselectMode(multiselectMode);
                    }
                }
                toggleItem(WhatsappRecentImagesFragment.this, position);
            }
        }));

        allowButton.setOnClickListener(new OpenStatusSourceClickListener(this));
        return view;
    }

    @Override
    public void requestStoragePermission() {
        storagePermissionLauncher.launch(StatusFolders.storagePermissions, null);
    }

    // Lists the files of the saved status folder, or returns null when it is not usable
    public final ArrayList<UriFileModel> loadStatusFiles() {
        ArrayList<UriFileModel> statusFiles = new ArrayList<>();
        int source = PreferenceStore.getInstance(MyApp.instance).prefs.getInt("currentstatussource", 0);
        String loadedUriStr;
        if (source == 0) {
            loadedUriStr = PreferenceStore.getInstance(MyApp.instance).prefs.getString("watreeuri", "");
        } else if (source == 1) {
            loadedUriStr = PreferenceStore.getInstance(MyApp.instance).prefs.getString("wabfolder", "");
        } else {
            loadedUriStr = "";
        }

        if (loadedUriStr.equals("")) {
            return null;
        }

        Uri loadedUri = Uri.parse(loadedUriStr);
        // requireContext throws IllegalStateException if the fragment is not attached.
        DocumentFile docFile = DocumentFile.fromTreeUri(requireContext().getApplicationContext(), loadedUri);
        if (docFile.exists() && docFile.isDirectory() && docFile.canRead() && docFile.canWrite()) {
            // list the folder's files
            DocumentFile[] docs = docFile.listFiles();
            for (int i = 0; i < docs.length; i++) {
                DocumentFile doc = docs[i];
                Uri uri = doc.getUri();
                String name = doc.getName();
                // Each child of the folder becomes one entry, files and subfolders alike, in the
                // order listFiles returns them.
                statusFiles.add(new UriFileModel(doc, uri, name));
            }
            // Set only when the folder listed successfully, undoing the false set by
            // openFolderPicker.
            PreferenceStore.getInstance(MyApp.instance).put("showappopenad", Boolean.TRUE);
            return statusFiles;
        }
        return null;
    }

    /**
     * Decides between loading and asking for a folder. Source 0 needs a stored "watreeuri" with a
     * read grant; source 1 needs a stored "wabfolder" that contains "Business" and has a read
     * grant. Any other source returns without touching the views.
     */
    public final void updatePermissionView() {
        String waTree = PreferenceStore.getInstance(MyApp.instance).prefs.getString("watreeuri", "");
        String wabFolder = PreferenceStore.getInstance(MyApp.instance).prefs.getString("wabfolder", "");
        int source = PreferenceStore.getInstance(MyApp.instance).prefs.getInt("currentstatussource", 0);

        if (source == 0) {
            if (! waTree.equals("")) {
                Uri uri = Uri.parse(waTree);
                // Outside a binder call, getCallingPid and getCallingUid give this app's own
                // process, so this checks whether the app itself still holds read access to the
                // tree.
                boolean hasPermissionGiven = getActivity().checkUriPermission(uri, Binder.getCallingPid(), Binder.getCallingUid(),
                        Intent.FLAG_GRANT_READ_URI_PERMISSION) == PackageManager.PERMISSION_GRANTED;
                if (hasPermissionGiven) {
                    startLoading();
                    return;
                }
            }
        } else {
            if (source != 1) {
                return;
            }
            if (! wabFolder.equals("") && wabFolder.contains("Business")) {
                Uri uri = Uri.parse(wabFolder);
                boolean hasPermissionGiven = getActivity().checkUriPermission(uri, Binder.getCallingPid(), Binder.getCallingUid(),
                        Intent.FLAG_GRANT_READ_URI_PERMISSION) == PackageManager.PERMISSION_GRANTED;
                if (hasPermissionGiven) {
                    startLoading();
                    return;
                }
            }
        }

        // Reached when the stored URI is empty, fails the source's check or has no grant; the list
        // area is hidden behind the permission prompt.
        permissionLayout.setVisibility(View.VISIBLE);
        swipeRefresh.setVisibility(View.GONE);
    }

    /**
     * Shows the list area with the progress layout and starts a StatusListTask with argument 1 on a
     * new thread. Each call starts another thread.
     */
    public void startLoading() {
        // The views switch before the thread starts, so the progress layout is already visible
        // while the task works.
        progressLayout.setVisibility(View.VISIBLE);
        permissionLayout.setVisibility(View.GONE);
        swipeRefresh.setVisibility(View.VISIBLE);

        Thread loadThread = new Thread(new StatusListTask(this, 1));
        loadThread.start();
    }

    /**
     * Toggles one item, recounts every selected item and shows the count in the context bar.
     * Example: with 3 selected, toggling an unselected item shows "4 selected"; toggling a
     * selected one shows "2 selected".
     */
    public static void toggleItem(WhatsappRecentImagesFragment frag, int position) {
        // Positions at or past the end of images are ignored, and a null item or a null host
        // leaves the selection unchanged.
        if (position < frag.images.size()) {
            VideoModel currentFile = frag.images.get(position);
            ArrayList<VideoModel> selected = new ArrayList<>();
            if (currentFile == null || frag.host == null) { return; }
            currentFile.toggle();

            for (VideoModel model : frag.images) {
                if (model.isSelected()) { selected.add(model); }
            }

            ((WhatsappActivity) frag.host).updateContextBar(true, String.valueOf(selected.size()) + " selected", frag);
            frag.adapter.notifyDataSetChanged();
        }
    }

    // Saves the selected images and reports how many were saved
    public void downloadSelected() {
        ArrayList<VideoModel> selected = new ArrayList<>();

        try {
            String path = "";
            for (VideoModel model : images) {
                if (model.isSelected()) {
                    selected.add(model);
                    AppPackageHelper.prepare();
                    path = model.getStr_path();
                    String fileName = path.substring(path.lastIndexOf("/") + 1);
                    try {
                        Uri imageUri = Uri.parse(path);
                        MediaFileHelper.saveStatus(getActivity(), imageUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Called right after saving and before the delayed report.
            savedReloader.reload();

            // Gets the last selected path, or the empty string when nothing was selected.
            Dialog customDialog = new DownloadingDialog(getActivity(), path);
            customDialog.show();

            // Reports the count after 1000 ms; with no selection the toast asks the user to select
            // images and no completion dialog is shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (selected.size() < 1) {
                        Toast.makeText(getActivity(),
                                "Select images to download",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(),
                                " " + String.valueOf(selected.size())
                                        + " images downloaded",
                                Toast.LENGTH_SHORT).show();
                        ((WhatsappActivity) host).showActionCompleteDialog(
                                " " + String.valueOf(selected
                                        .size()) + " images downloaded",
                                WhatsappRecentImagesFragment.this);
                    }
                }
            }, 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Re-checks the grant, and starts a new load thread if the folder is still readable.
        updatePermissionView();
    }

    /**
     * Registers the launchers here because registerForActivityResult must be called before the
     * fragment is created, and the final launcher fields can only be assigned in the constructor.
     */
    public WhatsappRecentImagesFragment() {
        // On RESULT_CANCELED this callback shows the list and then re-runs updatePermissionView,
        // which brings the permission prompt back if no grant is held.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_CANCELED) {
                    permissionLayout.setVisibility(View.GONE);
                    swipeRefresh.setVisibility(View.VISIBLE);
                    updatePermissionView();
                }
            }
        });

        // The override replaces ImagesStatusFolderCallback's handling; only RESULT_OK is acted on,
        // so a cancelled pick changes nothing.
        treeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImagesStatusFolderCallback(this) {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();

                    Uri treeUri = data.getData();

                    // Only a tree whose URI string ends with ".Statuses" is accepted; any other
                    // choice shows the invalid path dialog and stores nothing.
                    if (! treeUri.toString().endsWith(".Statuses")) {
                        Dialog dialog = new Dialog(getActivity(), R.style.AppThemeDialogWide);
                        dialog.setContentView(R.layout.dialog_invalid_path);
                        ImageView closeDialog = dialog.findViewById(R.id.iv_close_dialog);
                        TextView tryAgain = dialog.findViewById(R.id.btn_try_again);

                        closeDialog.setOnClickListener(new CloseDialogListener(dialog));
                        // Inside this anonymous class, this is the callback object, not the
                        // fragment, so the listener receives the callback.
                        tryAgain.setOnClickListener(new ImagesSourceClickListener(this, dialog));
                        dialog.show();
                        return;
                    } else {
                        Log.e("onActivityResult: ", "" + treeUri);
                    }

                    // Persist permission across reboots
                    try {
                        // The persistable grant keeps access after restarts and lets
                        // updatePermissionView's checkUriPermission pass later; if taking it
                        // throws, the error is logged and the URI is still stored.
                        requireContext().getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION| Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Save chosen tree/folder based on source
                    int source = PreferenceStore.getInstance(MyApp.instance).prefs.getInt("currentstatussource", 0);
                    if (source == 0) {
                        PreferenceStore.getInstance(MyApp.instance).prefs.edit().putString("watreeuri", treeUri.toString()).apply();
                    } else if (source == 1) {
                        PreferenceStore.getInstance(MyApp.instance).prefs.edit().putString("wabfolder", treeUri.toString()).apply();
                    }
                    updatePermissionView();
                    // Requires videosReloader to be set, otherwise this throws after the URI was
                    // already stored.
                    videosReloader.reload();
                }
            }
        });

        storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new RecentImagesPermissionCallback(this));

        storageAccessLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new StorageAccessPermissionCallback(this));

        // On RESULT_OK a tree ending with "WA_MEDIA" is persisted, then the selection is saved and
        // the adapter marked as granted; any other result marks it as not granted.
        manageStorageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImagesSaveFolderCallback(this) {
            @Override
            public void onActivityResult(ActivityResult result) {
                Toast toast;

                if (result.getResultCode() == Activity.RESULT_OK) {

                    Intent data = result.getData();

                    Uri treeUri = data.getData();
                    String treePath = treeUri.toString();
                    boolean isPathValid = false;
                    if (! treePath.endsWith("WA_MEDIA")) {
                        Dialog dialog = new Dialog(getActivity(), R.style.AppThemeDialogWide);
                        dialog.setContentView(R.layout.dialog_invalid_path);
                        ImageView closeDialog = dialog.findViewById(R.id.iv_close_dialog);
                        TextView tryAgain = dialog.findViewById(R.id.btn_try_again);

                        closeDialog.setOnClickListener(new HideDialogListener(dialog));
                        // As in treeLauncher, this is the callback object here, so the try again
                        // listener is handed the callback.
                        tryAgain.setOnClickListener(new ImagesFolderOpenClickListener(this, dialog));
                        dialog.show();

                        isPathValid = false;
                    } else {
                        isPathValid = true;
                    }

                    // A rejected folder stops here, before any grant is taken or anything is
                    // saved.
                    if (! isPathValid) { return; }

                    try {
                        requireContext().getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION| Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The selection is saved only after the grant is taken, so the save can write
                    // into the new folder.
                    downloadSelected();

                    savedReloader.reload();
                    adapter.setPermissionGranted(Boolean.TRUE);

                    toast = Toast.makeText(getActivity(), getResources().getString(R.string.permissiion_granted), Toast.LENGTH_LONG);
                    toast.show();
                } else {
                    adapter.setPermissionGranted(Boolean.FALSE);

                    toast = Toast.makeText(getActivity(), getResources().getString(R.string.permission_denied), Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        });

        // Same "WA_MEDIA" check and persistable grant as manageStorageLauncher; afterwards only
        // the adapter's media permission flag changes.
        mediaAccessLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImagesSaveFolderGrantCallback(this) {
            @Override
            public void onActivityResult(ActivityResult result) {
                Toast toast;

                if (result.getResultCode() == Activity.RESULT_OK) {

                    Intent data = result.getData();

                    Uri treeUri = data.getData();
                    String treePath = treeUri.toString();
                    boolean isPathValid = false;
                    if (! treePath.endsWith("WA_MEDIA")) {
                        Dialog dialog = new Dialog(getActivity(), R.style.AppThemeDialogWide);
                        dialog.setContentView(R.layout.dialog_invalid_path);
                        ImageView closeDialog = dialog.findViewById(R.id.iv_close_dialog);
                        TextView tryAgain = dialog.findViewById(R.id.btn_try_again);

                        closeDialog.setOnClickListener(new DismissDialogListener(dialog));
                        tryAgain.setOnClickListener(new ImagesFolderPickClickListener(this, dialog));
                        dialog.show();

                        isPathValid = false;
                    } else {
                        isPathValid = true;
                    }

                    if (! isPathValid) { return; }

                    try {
                        requireContext().getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION| Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    adapter.setMediaPermission(Boolean.TRUE);

                    toast = Toast.makeText(getActivity(), getResources().getString(R.string.permissiion_granted), Toast.LENGTH_LONG);
                    toast.show();
                } else {
                    adapter.setMediaPermission(Boolean.FALSE);

                    toast = Toast.makeText(getActivity(), getResources().getString(R.string.permission_denied), Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        });

        registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new RecentImagesPermissionCallback(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            host = (WhatsappActivity) context;
            return;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement FragmentToActivity");
        }
    }

    class WhatsappRecentImagesFragment$5 {
        WhatsappRecentImagesFragment$5() {
        }
    }

    class WhatsappRecentImagesFragment$5$1 implements Runnable {
        WhatsappRecentImagesFragment$5$1() {
        }

        @Override
        public void run() {
            throw null;
        }
    }

    class WhatsappRecentImagesFragment$12 implements MediaScannerConnection.OnScanCompletedListener {
        WhatsappRecentImagesFragment$12() {
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            throw null;
        }
    }

    class WhatsappRecentImagesFragment$14 implements Runnable {
        WhatsappRecentImagesFragment$14() {
        }

        @Override
        public void run() {
        }
    }

    class WhatsappRecentImagesFragment$15 implements Runnable {
        WhatsappRecentImagesFragment$15() {
        }

        @Override
        public void run() {
        }
    }
}
