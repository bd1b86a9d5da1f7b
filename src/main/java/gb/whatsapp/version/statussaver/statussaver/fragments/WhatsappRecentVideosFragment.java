/*
 * Shows status files from a document tree the user grants through the system folder picker, and
 * lets the user share, save, delete and multi-select them. Preference "currentstatussource" picks
 * which saved tree is used: "watreeuri" for 0 or "wabfolder" for 1. updatePermissionState checks
 * read access to that tree, then either loads on a background thread or shows the permission
 * panel. Result launchers are registered in the constructor, and their callbacks persist picked
 * trees, start saves or recheck access. onCreateView installs this fragment's listeners into
 * WhatsappActivity fields, and every action finds its targets by scanning videoModels for selected
 * items.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import gb.whatsapp.version.statussaver.MyApp;
import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.statussaver.WhatsappActivity;
import gb.whatsapp.version.statussaver.statussaver.models.UriFileModel;
import gb.whatsapp.version.statussaver.statussaver.models.VideoModel;
import gb.whatsapp.version.statussaver.statussaver.views.CustomRecyclerView;

import java.util.ArrayList;

import adapters.FileListAdapter;
import interfaces.FragmentToActivity;
import interfaces.RetryCallback;
import listeners.RecyclerItemClickListener;
import utils.AppPackageHelper;
import utils.MediaFileHelper;
import utils.PreferenceStore;
import utils.ShareHelper;
import utils.StatusFolders;
import utils.StorageAccessHelper;

/**
 * As a RetryCallback, its retry requests storage permissions. hostActivity is cast to
 * WhatsappActivity throughout, so it depends on that host.
 */
public class WhatsappRecentVideosFragment extends Fragment implements RetryCallback {
    public SwipeRefreshLayout swipeRefresh;
    public Animation fadeout;
    public FileListAdapter adapter;
    public CustomRecyclerView recyclerView;
    /**
     * Selection and multiselect flags live on each VideoModel, so every action rebuilds its
     * selected list from here instead of keeping one.
     */
    public ArrayList<VideoModel> videoModels;
    public LinearLayout progressLayout, notificationsLayout;
    public RelativeLayout permissionLayout;
    public TextView noResultText, messageText, allowButton;
    /**
     * The no-argument constructor binds it to the looper of the thread that builds the fragment;
     * download uses it to report its result one second later.
     */
    public final Handler handler = new Handler();
    public ArrayList<UriFileModel> uriFiles;
    /**
     * Static and shared by every instance; tree grants and media scans call reload through it, so
     * it must be assigned before those callbacks fire.
     */
    public static ReloadImages reloadListener;
    /**
     * While true, taps toggle selection; a long press turns it on, and the activity's selection
     * listener can set it either way.
     */
    public boolean multiselectMode = false;
    public FragmentToActivity hostActivity;
    public ActivityResultLauncher<Intent> openTreeLauncher, mediaTreeLauncher;
    public final ActivityResultLauncher<String[]> mediaPermissionLauncher;
    public interface ReloadImages {
        public void reload();
    }
    public final ActivityResultLauncher<String[]> storagePermissionLauncher;
    /**
     * Every launcher is registered here because the AndroidX result API requires registration
     * before the fragment is created; a later launch delivers its result to the callback
     * registered here.
     */
    public WhatsappRecentVideosFragment() {
        // A cancelled result hides the permission panel, shows the list and rechecks access, which
        // can bring the panel back.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_CANCELED) {
                    permissionLayout.setVisibility(View.GONE);
                    swipeRefresh.setVisibility(View.VISIBLE);
                    updatePermissionState();
                }
            }
        });
        // Receives the result of requestFolderAccess. A tree is accepted only when its URI string
        // ends in ".Statuses"; it is then saved under the current source's key and the list is
        // reloaded. Any other tree opens the invalid-path dialog, whose retry button goes back to
        // source selection.
        openTreeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new VideosStatusFolderCallback(this) {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Uri treeUri = result.getData().getData();
                    if (treeUri.toString().endsWith(".Statuses")) {
                        Log.e("onActivityResult: ", "" + treeUri);
                        try {
                            // Persisting the grant keeps the saved URI usable after a restart. A
                            // failure is only logged and the URI is saved anyway, so
                            // updatePermissionState decides afterwards whether it can be read.
                            requireContext().getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Source 0 saves to "watreeuri" and 1 to "wabfolder"; any other value
                        // saves nothing, yet the recheck and reload below still run.
                        int source = PreferenceStore.getInstance(MyApp.instance).prefs.getInt("currentstatussource", 0);
                        switch (source) {
                            case 0:
                                PreferenceStore.getInstance(MyApp.instance).prefs.edit().putString("watreeuri", treeUri.toString()).apply();
                                break;
                            case 1:
                                PreferenceStore.getInstance(MyApp.instance).prefs.edit().putString("wabfolder", treeUri.toString()).apply();
                                break;

                        }

                        // Access is rechecked first, which starts a load when the new tree is
                        // readable; then the shared reload listener is notified.
                        updatePermissionState();
                        reloadListener.reload();

                    } else {
                        Dialog dialog = new Dialog(getActivity(), R.style.AppThemeDialogWide);
                        dialog.setContentView(R.layout.dialog_invalid_path);
                        ImageView closeDialog = dialog.findViewById(R.id.iv_close_dialog);
                        TextView tryAgainButton = dialog.findViewById(R.id.btn_try_again);
                        closeDialog.setOnClickListener(new DismissStatusFolderDialogClickListener(dialog));
                        tryAgainButton.setOnClickListener(new SelectStatusSourceClickListener(this, dialog));
                        dialog.show();
                    }


                }

            }
        });
        registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new VideosDownloadPermissionListener(this));
        // Launched from requestStoragePermission; results go to VideosStoragePermissionCallback.
        storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new VideosStoragePermissionCallback(this));
        // Used by the download action when storage permission is missing; results go to
        // RecentVideosPermissionResultListener.
        mediaPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new RecentVideosPermissionResultListener(this));
        mediaTreeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new VideosSaveFolderCallback(this) {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Uri treeUri = result.getData().getData();
                    // This picker only accepts a tree ending in "WA_MEDIA". On success,
                    // downloadSelected saves each selected item through MediaFileHelper.saveStatus
                    // and then reloads.
                    if (treeUri.toString().endsWith("WA_MEDIA")) {
                        try {
                            requireContext().getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        downloadSelected();
                        reloadListener.reload();
                    } else {
                        Dialog dialog = new Dialog(getActivity(), R.style.AppThemeDialogWide);
                        dialog.setContentView(R.layout.dialog_invalid_path);
                        ImageView closeDialog = dialog.findViewById(R.id.iv_close_dialog);
                        TextView tryAgainButton = dialog.findViewById(R.id.btn_try_again);
                        closeDialog.setOnClickListener(new DismissDialogClickListener(dialog));
                        tryAgainButton.setOnClickListener(new SelectSaveFolderClickListener(this, dialog));
                        dialog.show();


                    }

                } else {
                    // Any result other than OK, cancel included, marks the adapter as lacking
                    // permission and shows the denied toast; nothing is saved.
                    adapter.setPermissionGranted(Boolean.FALSE);
                    Toast.makeText(getActivity(), getResources().getString(R.string.permission_denied), Toast.LENGTH_LONG).show();
                }

            }
        });
        // Applies the same "WA_MEDIA" suffix check as mediaTreeLauncher, but success only records
        // media permission on the adapter and saves nothing.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new VideosSaveFolderGrantCallback(this) {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Uri treeUri = result.getData().getData();
                    // A wrong folder returns right after the dialog appears, so no grant is taken
                    // and the adapter state is left as it was.
                    if (!treeUri.toString().endsWith("WA_MEDIA")) {
                        Dialog dialog = new Dialog(getActivity(), R.style.AppThemeDialogWide);
                        dialog.setContentView(R.layout.dialog_invalid_path);
                        ImageView closeDialog = dialog.findViewById(R.id.iv_close_dialog);
                        TextView tryAgainButton = dialog.findViewById(R.id.btn_try_again);
                        closeDialog.setOnClickListener(new DismissSaveFolderGrantDialogClickListener(dialog));
                        tryAgainButton.setOnClickListener(new SelectDownloadFolderClickListener(this, dialog));
                        dialog.show();
                        return;
                    }
                    try {
                        requireContext().getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    adapter.setMediaPermission(Boolean.TRUE);
                    Toast.makeText(getActivity(), getResources().getString(R.string.permissiion_granted), Toast.LENGTH_LONG).show();
                } else {
                    adapter.setMediaPermission(Boolean.FALSE);
                    Toast.makeText(getActivity(), getResources().getString(R.string.permission_denied), Toast.LENGTH_LONG).show();
                }
            }
        });
        registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new VideosPermissionCallback(this));
    }

    /**
     * Static helper used by item taps. An out-of-range index is ignored, and a null item or
     * missing host returns before anything changes. Otherwise it flips the item, recounts every
     * selected item and shows the count in the context bar. For example, with 5 items of which 2
     * are selected, toggling an unselected one shows "3 selected".
     */
    public static void toggleSelection(WhatsappRecentVideosFragment fragment, int idx) {
        if (idx < fragment.videoModels.size()) {
            VideoModel videoModel = fragment.videoModels.get(idx);

            ArrayList<VideoModel> selectedList = new ArrayList<>();
            if (videoModel == null)
                return;
            if (fragment.hostActivity == null)
                return;

            videoModel.toggle();
            for (VideoModel item : fragment.videoModels) {
                if (item.isSelected())
                    selectedList.add(item);
            }
            ((WhatsappActivity) fragment.hostActivity).updateContextBar(true, "" + selectedList.size() + " selected", fragment);
            fragment.adapter.notifyDataSetChanged();
        }


    }

    /**
     * Builds a tree-picker intent with read, write, persistable and prefix grant flags and
     * launches it on the given launcher. The start folder is the URI of the tree made from path,
     * and it is passed only on API 26 and above, where EXTRA_INITIAL_URI exists.
     */
    public static void openDocumentTree(WhatsappRecentVideosFragment fragment, String path, ActivityResultLauncher<Intent> treeLauncher) {
        StorageManager sm = (StorageManager) fragment.getActivity().getSystemService(Context.STORAGE_SERVICE);
        Uri treeUri = Uri.parse(path);
        DocumentFile tree = DocumentFile.fromTreeUri(fragment.getActivity(), treeUri);

        Intent openTreeIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        openTreeIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            openTreeIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, tree.getUri());
        }
        treeLauncher.launch(openTreeIntent, null);

    }

    /**
     * Opens the picker through openTreeLauncher, starting at path on primary storage.
     * "showappopenad" is cleared first; loadUriFiles sets it back after a successful listing.
     */
    public final void requestFolderAccess(String path) {
        PreferenceStore.getInstance(MyApp.instance).put("showappopenad", false);
        StorageManager sm = (StorageManager) getActivity().getSystemService(Context.STORAGE_SERVICE);
        String uri;
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            StorageVolume volume = sm.getPrimaryStorageVolume();
            intent = volume.createOpenDocumentTreeIntent();
            String initialUri = intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString();
            initialUri = initialUri.replace("/root/", "/document/");
            uri = initialUri + "%3A" + path;
        } else {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            uri = "content://com.android.externalstorage.documents/document/primary%3A" + path;

        }
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        openTreeLauncher.launch(intent, null);

    }

    /**
     * Binds views, then wires every callback this fragment hands out. updatePermissionState runs
     * before the activity listeners and the touch handler are installed, so a readable tree may
     * already be loading while they are set up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_whatsapp_image, container, false);
        swipeRefresh = view.findViewById(R.id.swiperefresh);
        noResultText = view.findViewById(R.id.tv_NoResult);
        recyclerView = view.findViewById(R.id.rv_fileList);
        progressLayout = view.findViewById(R.id.ll_progress);
        // The recycler shows the no-content layout whenever it has no items.
        recyclerView.setEmptyView(view.findViewById(R.id.ll_no_content));
        notificationsLayout = view.findViewById(R.id.ll_notifications_images);
        messageText = view.findViewById(R.id.tv_message);
        permissionLayout = view.findViewById(R.id.ll_permission_needed);
        allowButton = view.findViewById(R.id.tv_allow);
        notificationsLayout.setOnClickListener(new VideosAnimateClickListener(WhatsappRecentVideosFragment.this));
        updatePermissionState();
        swipeRefresh.setOnRefreshListener(new RecentVideosRefreshListener(this));
        fadeout = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        Animation fadeIn = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
        // Stored in a static field of WhatsappRecentImagesFragment, which lets that fragment make
        // this one recheck access.
        WhatsappRecentImagesFragment.videosReloader = new WhatsappRecentImagesFragment.ReloadVideos() {
            @Override
            public void reload() {
                updatePermissionState();
            }
        };
        ((WhatsappActivity) getActivity()).videosSelection = new WhatsappActivity.VideosSelectionListener() {
            @Override
            public void setSelectionMode(boolean selectionMode) {
                multiselectMode = selectionMode;

                for (VideoModel item : videoModels) {
                    item.setMultiselectMode(selectionMode);
                    item.setSelected(false);
                }
                adapter.notifyDataSetChanged();

            }
        };
        ((WhatsappActivity) getActivity()).videosSourceListener = new WhatsappActivity.VideosSourceListener() {
            @Override
            public void onSourceChanged() {
                updatePermissionState();

            }
        };


        ((WhatsappActivity) getActivity()).videosActions = (new WhatsappActivity.VideosActionListener() {
            @Override
            public void share() {
                ArrayList<VideoModel> selectedList = new ArrayList<>();
                for (VideoModel item : videoModels) {
                    if (item.isSelected())
                        selectedList.add(item);
                }
                if (selectedList.size() < 1)
                    Toast.makeText(getActivity(), "Select images to share", Toast.LENGTH_SHORT).show();
                else {
                    try {
                        ShareHelper.shareFiles(selectedList, getActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void download() {
                ArrayList<VideoModel> selectedList = new ArrayList<>();
                if (!StorageAccessHelper.hasStoragePermission()) {
                    //Request permission
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        mediaPermissionLauncher.launch(StatusFolders.storagePermissions, null);
                        return;
                    } else {
                        try {
                            mediaPermissionLauncher.launch(StatusFolders.storagePermissions, null);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                try {
                    // Each selected path is parsed as a URI and saved. A failure for one item is
                    // logged and the loop moves on, so the reported count covers every selected
                    // item, saved or not.
                    for (VideoModel item : videoModels) {
                        if (item.isSelected()) {

                            selectedList.add(item);
                            boolean hasAp = AppPackageHelper.prepare();
                            String path = item.getStr_path();
                            String fileName = path.substring(path.lastIndexOf("/") + 1);
                            try {
                                Uri uri = Uri.parse(path);
                                MediaFileHelper.saveStatus(getActivity(), uri);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                    // After the saves, the adapter's static reload listener refreshes the list,
                    // and DownloadResultRunnable reports the count one second later through
                    // handler.
                    FileListAdapter.reloadListener.reload();
                    DownloadResultRunnable downloadResult = new DownloadResultRunnable();
                    downloadResult.fragment = WhatsappRecentVideosFragment.this;
                    downloadResult.list = selectedList;
                    handler.postDelayed(downloadResult, 1000L);
                } catch (Exception e) {
                    e.printStackTrace();
                    updatePermissionState();
                }


            }

            @Override
            public void delete() {

                ArrayList<VideoModel> selectedList = new ArrayList<>();
                for (VideoModel item : videoModels) {
                    if (item.isSelected())
                        selectedList.add(item);
                }
                if (selectedList.size() < 1)
                    Toast.makeText(getActivity(), "Select images to delete", Toast.LENGTH_SHORT).show();
                else {
                    int deletedCount = 0;
                    for (VideoModel videoModel : selectedList) {
                        // The position is looked up again for every item, so earlier removals
                        // cannot make it stale. With selected items at 1 and 3, removing the first
                        // moves the second to 2, and indexOf returns 2.
                        int pos = videoModels.indexOf(videoModel);
                        DocumentFile file = DocumentFile.fromSingleUri(getActivity(), Uri.parse(videoModel.getStr_path()));
                        boolean exists = file.exists();
                        if (exists) {
                            try {
                                boolean deleted = file.delete();
                                if (deleted) {
                                    deletedCount += 1;
                                    // Only an item whose file was deleted leaves the list.
                                    videoModels.remove(pos);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                    }
                    // At least one deletion clears the context bar text and shows the completion
                    // dialog; with zero deletions only a failure toast appears.
                    adapter.notifyDataSetChanged();
                    if (deletedCount > 0) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.successfully_deleted), Toast.LENGTH_SHORT).show();
                        ((WhatsappActivity) hostActivity).updateContextBar(true, "", WhatsappRecentVideosFragment.this);
                        ((WhatsappActivity) hostActivity).showActionCompleteDialog(getResources().getString(R.string.successfully_deleted), WhatsappRecentVideosFragment.this);
                    } else
                        Toast.makeText(getActivity(), "Cannot delete status images. Try again later", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void selectAll() {
                ArrayList<VideoModel> selectedList = new ArrayList<>();
                for (VideoModel item : videoModels) {
                    if (item.isSelected())
                        selectedList.add(item);
                }
                if (selectedList.size() > 0 && selectedList.size() < videoModels.size()) {
                    for (VideoModel selected : selectedList)
                        selected.setSelected(false);

                }


                int selectedCount = 0;
                for (VideoModel item : videoModels) {
                    item.toggle();
                    if (item.isSelected())
                        selectedCount += 1;
                }
                adapter.notifyDataSetChanged();
                ((WhatsappActivity) hostActivity).updateContextBar(true, "" + selectedCount + " selected", WhatsappRecentVideosFragment.this);

            }
        });

        // A plain tap toggles only in multiselect mode. A long press first turns that mode on for
        // every item, then toggles the pressed one.
        this.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), this.recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if (multiselectMode)
                    toggleSelection(WhatsappRecentVideosFragment.this, i);

            }

            @Override
            public void onItemLongClick(View view, int i) {
                if (!multiselectMode) {
                    multiselectMode = true;
                    for (VideoModel item : videoModels)
                        item.setMultiselectMode(multiselectMode);

                }
                toggleSelection(WhatsappRecentVideosFragment.this, i);
            }
        }));
        allowButton.setOnClickListener(new VideosOpenWhatsappClickListener(WhatsappRecentVideosFragment.this));
        return view;
    }

    @Override
    public void requestStoragePermission() {
        storagePermissionLauncher.launch(StatusFolders.storagePermissions, null);
    }

    public interface ReloadSaved {
    }

    /**
     * Lists the current source's tree. It returns null when no URI is saved for that source, when
     * the source is neither 0 nor 1, or when the folder is missing, not a directory, unreadable or
     * unwritable; an empty folder gives an empty list instead. requireContext throws if the
     * fragment is detached.
     */
    public final ArrayList<UriFileModel> loadUriFiles() {
        ArrayList<UriFileModel> uriFileModels = new ArrayList<>();
        String treeUriString = "";

        int source = PreferenceStore.getInstance(MyApp.instance).prefs.getInt("currentstatussource", 0);
        switch (source) {
            case 0:
                treeUriString = PreferenceStore.getInstance(MyApp.instance).prefs.getString("watreeuri", "");

                break;
            case 1:
                treeUriString = PreferenceStore.getInstance(MyApp.instance).prefs.getString("wabfolder", "");

                break;

        }
        if (treeUriString.equals(""))
            return null;
        Context ctx = requireContext().getApplicationContext();

        Uri treeUri = Uri.parse(treeUriString);
        DocumentFile sourceFolder = DocumentFile.fromTreeUri(ctx, treeUri);
        if (!sourceFolder.exists() || !sourceFolder.isDirectory() || !sourceFolder.canRead() || !sourceFolder.canWrite())
            return null;

        // Every child, folders included, becomes a UriFileModel in the order the provider returns;
        // nothing is filtered.
        DocumentFile[] filesList = sourceFolder.listFiles();
        for (int i = 0; i < filesList.length; i++) {
            DocumentFile contentFile = filesList[i];
            Uri fileUri = contentFile.getUri();
            UriFileModel srcFile = new UriFileModel(contentFile, fileUri, contentFile.getName());
            uriFileModels.add(srcFile);

        }
        // Set only after a successful listing, which undoes the clear made in requestFolderAccess.
        PreferenceStore.getInstance(MyApp.instance).put("showappopenad", true);

        return uriFileModels;

    }

    /**
     * Chooses between loading and asking for access. The current source's saved tree must be
     * non-empty, and for source 1 it must also contain "Business"; read permission is then
     * checked. An unknown source returns without touching the UI.
     */
    public final void updatePermissionState() {
        boolean canRead = false;
        String waTree = PreferenceStore.getInstance(MyApp.instance).prefs.getString("watreeuri", "");
        String wabFolder = PreferenceStore.getInstance(MyApp.instance).prefs.getString("wabfolder", "");

        int source = PreferenceStore.getInstance(MyApp.instance).prefs.getInt("currentstatussource", 0);
        switch (source) {
            case 0:
                if (!waTree.equals("")) {
                    Uri uri = Uri.parse(waTree);
                    // Outside a binder call, Binder's calling pid and uid are this process's own,
                    // so this checks whether this app holds read access to the tree.
                    canRead = getActivity().checkUriPermission(uri, android.os.Binder.getCallingPid(), android.os.Binder.getCallingUid(), Intent.FLAG_GRANT_READ_URI_PERMISSION) == PackageManager.PERMISSION_GRANTED;

                }

                break;
            case 1:
                if (!wabFolder.equals("") && wabFolder.contains("Business")) {
                    Uri uri = Uri.parse(wabFolder);
                    canRead = getActivity().checkUriPermission(uri, android.os.Binder.getCallingPid(), android.os.Binder.getCallingUid(), Intent.FLAG_GRANT_READ_URI_PERMISSION) == PackageManager.PERMISSION_GRANTED;

                }
                break;
            default:
                return;

        }

        // When the tree is readable, startLoading hides the panel and shows the list; otherwise
        // the panel replaces the list.
        if (canRead) {
            startLoading();
        } else {
            permissionLayout.setVisibility(View.VISIBLE);
            swipeRefresh.setVisibility(View.GONE);

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            hostActivity = (WhatsappActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement FragmentToActivity");
        }
    }

    /**
     * Saves each selected item through MediaFileHelper.saveStatus, like the download action, then
     * reloads. Per-item failures are only logged.
     */
    public void downloadSelected() {
        ArrayList<VideoModel> selectedList = new ArrayList<>();

        try {
            for (VideoModel item : videoModels) {
                if (item.isSelected()) {

                    selectedList.add(item);
                    boolean hasAp = AppPackageHelper.prepare();
                    String path = item.getStr_path();
                    String fileName = path.substring(path.lastIndexOf("/") + 1);
                    try {
                        Uri uri = Uri.parse(path);
                        MediaFileHelper.saveStatus(getActivity(), uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            // Unlike the download action, this path checks no storage permission and posts no
            // result report; it runs after a "WA_MEDIA" tree is granted.
            FileListAdapter.reloadListener.reload();
        } catch (Exception e) {
            e.printStackTrace();
            updatePermissionState();
        }
    }

    /**
     * Shows the progress view and the list, then loads through LoadRecentVideosRunnable on a new
     * thread so the UI thread is not blocked; each call starts its own thread.
     */
    public void startLoading() {
        progressLayout.setVisibility(View.VISIBLE);
        permissionLayout.setVisibility(View.GONE);
        swipeRefresh.setVisibility(View.VISIBLE);

        Thread loadImagesThread = new Thread(new LoadRecentVideosRunnable(this));
        loadImagesThread.start();
    }
}
