/*
 * Lists the status videos in a folder the user picks through the storage access framework, and
 * runs multi-select share, download, delete and select-all actions on them for the host activity.
 * onCreateView binds the views and installs this fragment's handlers on the activity and on a
 * static hook of the images fragment. It then calls refreshPermissionState. That method reads the
 * current source index and its stored URI from preferences, and either starts a background load or
 * shows the permission layout. The allow button leads to the folder picker, whose result callback
 * stores the chosen tree URI and checks again. The videos list is the shared state that every
 * selection and action handler reads.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.FileListAdapter;
import dialog.DownloadingDialog;
import interfaces.FragmentToActivity;
import interfaces.RetryCallback;
import listeners.RecyclerItemClickListener;
import utils.AppPackageHelper;
import utils.MediaFileHelper;
import utils.PreferenceStore;
import utils.ShareHelper;
import utils.StatusFolders;
import utils.StorageAccessHelper;

import gb.whatsapp.version.statussaver.MyApp;
import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.statussaver.WhatsappActivity;
import gb.whatsapp.version.statussaver.statussaver.models.UriFileModel;
import gb.whatsapp.version.statussaver.statussaver.models.VideoModel;
import gb.whatsapp.version.statussaver.statussaver.views.CustomRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class WhatsappRecentVideosFragmentNew extends Fragment implements RetryCallback {
    /**
     * Static hook whose reload() is called after a download. Only the instance most recently
     * assigned here is reached.
     */
    public static ReloadSaved savedReloader;
    public TextView allowButton;
    public Animation fadeOutAnimation;
    public LinearLayout notificationsLayout;
    public RelativeLayout permissionLayout;
    public LinearLayout progressLayout;
    public SwipeRefreshLayout swipeRefresh;
    public TextView tvMessage;
    public FileListAdapter adapter;
    public CustomRecyclerView recyclerView;
    public TextView noResultText;
    public FragmentToActivity host;
    public ActivityResultLauncher<Intent> folderPicker;
    public ArrayList<UriFileModel> statusFiles;
    /**
     * Final field assigned once in the constructor. Its results go to
     * RecentVideosPermissionCallback.
     */
    public final ActivityResultLauncher<String[]> storagePermissionRequest;
    /**
     * Created with the instance, so it is bound to the looper of the thread that constructs the
     * fragment.
     */
    public final Handler handler = new Handler();
    public ArrayList<VideoModel> videos;
    /**
     * Turned on by a long press or by the activity's selection listener. Plain clicks change the
     * selection only while it is true.
     */
    public boolean multiselectMode = false;

    public interface ReloadImages {
    }


    /**
     * Static helper that toggles the item at position and then recounts every selected item for
     * the context bar. For example, with 2 items already selected, toggling an unselected third
     * one shows "3 selected". A position at or past the list size is ignored, so position 3 in a
     * list of 3 returns without effect.
     */
    public static void toggleSelection(WhatsappRecentVideosFragmentNew fragment, int position) {
        if (position >= fragment.videos.size())
            return;
        VideoModel item = fragment.videos.get(position);
        ArrayList<VideoModel> selectedItems;
        selectedItems = new ArrayList<>();
        // Nothing happens before onAttach has set host. The cast below requires the host to be a
        // WhatsappActivity.
        if (item != null && fragment.host != null) {
            item.toggle();

            for (VideoModel model : fragment.videos) {
                if (model.isSelected()) {
                    selectedItems.add(model);
                }
            }

                ((WhatsappActivity) fragment.host).updateContextBar(true, selectedItems.size() + " selected", fragment);
            fragment.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Inflates the shared image-list layout and wires views, refresh and selection handlers. It
     * also replaces the activity's video listeners with closures over this instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_whatsapp_image, container, false);
        swipeRefresh = view.findViewById(R.id.swiperefresh);
        noResultText = view.findViewById(R.id.tv_NoResult);
        recyclerView = view.findViewById(R.id.rv_fileList);
        progressLayout = view.findViewById(R.id.ll_progress);
        notificationsLayout = view.findViewById(R.id.ll_notifications_images);
        tvMessage = view.findViewById(R.id.tv_message);
        permissionLayout = view.findViewById(R.id.ll_permission_needed);
        allowButton = view.findViewById(R.id.tv_allow);

        notificationsLayout.setOnClickListener(new VideosNewAnimateClickListener(this));

        // Runs before the listeners below are installed, so it may start the background load while
        // they are still unset.
        refreshPermissionState();

        swipeRefresh.setOnRefreshListener(new RefreshListener(this, 2));
        fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        Animation fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);

        // Overwrites a static field on the images fragment, so a reload requested there rechecks
        // permissions here. Only the newest view of this fragment is reachable.
        WhatsappRecentImagesFragment.videosReloader = new WhatsappRecentImagesFragment.ReloadVideos() {

            @Override
            public void reload() {
                refreshPermissionState();
            }
        };

        ((WhatsappActivity) getActivity()).videosSelection = new WhatsappActivity.VideosSelectionListener() {
            @Override
            public void setSelectionMode(boolean status) {
                // Leaving or entering selection mode clears every item's selection, so each mode
                // starts with nothing selected.
                multiselectMode = status;
                for (VideoModel item : videos) {
                    item.setMultiselectMode(status);
                    item.setSelected(false);
                }
                adapter.notifyDataSetChanged();
            }
        };

        // Throws NullPointerException when the fragment is not attached, before any of the casts
        // below run.
        Objects.requireNonNull((WhatsappActivity) getActivity());
        ((WhatsappActivity) getActivity()).videosSourceListener = new WhatsappActivity.VideosSourceListener() {
            @Override
            public void onSourceChanged() {
                refreshPermissionState();
            }
        };
        ((WhatsappActivity) getActivity()).videosActions = new WhatsappActivity.VideosActionListener() {
            @Override
            public void share() {
                ArrayList<VideoModel> selectedItems;
                selectedItems = new ArrayList<>();
                for (VideoModel item : videos) {
                    if (item.isSelected()) {
                        selectedItems.add(item);
                    }
                }
                // An empty selection only shows a toast. Exceptions from ShareHelper are printed
                // and not shown to the user.
                if (selectedItems.size() < 1) {
                    Toast.makeText(getActivity(), "Select videos to share", Toast.LENGTH_SHORT).show();
                } else
                    try {
                        ShareHelper.shareFiles(selectedItems, getActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }

            @Override
            public void download() {
                final ArrayList<VideoModel> selectedItems;
                selectedItems = new ArrayList<>();
                // Without storage permission the permission request is launched and the method
                // returns. On Android R and later, an exception from the launch falls through to
                // the save loop instead.
                if (!StorageAccessHelper.hasStoragePermission()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        try {
                            requestStoragePermission();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {

                        requestStoragePermission();
                        return;
                    }
                }
                try {
                    String path = "";
                    // Each selected item's path string is parsed as a URI and handed to
                    // MediaFileHelper.saveStatus. A failure on one item is printed and the loop
                    // continues with the next. After the loop, path holds the last selected item's
                    // path, or the empty string if nothing was selected.
                    for (VideoModel item : videos) {
                        if (item.isSelected()) {
                            selectedItems.add(item);
                            AppPackageHelper.prepare();
                            path = item.getStr_path();
                            String name = path.substring(path.lastIndexOf("/") + 1);
                            File file = new File(path);
                            File dir = new File(StatusFolders.savedFolderPath);
                            try {
                                Uri uri = Uri.parse(path);
                                MediaFileHelper.saveStatus(getActivity(), uri);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    }

                    // Asks the saved-files screen to reload after the save attempts.
                    savedReloader.reload();


                    // The dialog is shown with the last path before the selection count is
                    // checked.
                    new DownloadingDialog(getActivity(), path).show();
                    // After 1000 ms the result is reported from selectedItems. For example, 3
                    // selected videos give " 3 videos downloaded" in both the toast and the
                    // completion dialog.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (selectedItems.size() < 1) {
                                Toast.makeText(getActivity(), "Select videos to download", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), " " + selectedItems.size() + " videos downloaded", Toast.LENGTH_SHORT).show();
                                ((WhatsappActivity) host).showActionCompleteDialog(" " + selectedItems.size() + " videos downloaded", WhatsappRecentVideosFragmentNew.this);
                            }
                        }

                    }, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Rechecks access, which starts a fresh load when the stored source is still
                // usable.
                refreshPermissionState();
            }

            @Override
            public void delete() {
                // Collects the selection first, so the removals below do not change the list being
                // iterated.
                final ArrayList<VideoModel> list = new ArrayList<>();
                for (VideoModel model : videos) {
                    if (model.isSelected()) {
                        list.add(model);
                    }
                }
                adapter.notifyDataSetChanged();
                if (list.size() < 1) {
                    Toast.makeText(getActivity(), "Select videos to delete", Toast.LENGTH_SHORT).show();
                } else {

                    int del = 0;
                    for (VideoModel item : list) {
                        // The index is looked up before removal. An item leaves the list only when
                        // its file was deleted, and del counts those.
                        int i = videos.indexOf(item);
                        // Each path is treated as a single-document URI. Only a document that
                        // exists and reports a successful delete is counted.
                        DocumentFile file = DocumentFile.fromSingleUri(getActivity(), Uri.parse(item.getStr_path()));
                        if (file.exists())
                            try {
                                if (file.delete()) {
                                    del += 1;
                                    videos.remove(i);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                    }
                    // Success is reported when at least one file was deleted. For example, 2 of 3
                    // selected deletions succeeding still gives the success message, and the
                    // context bar text is cleared.
                    if (del > 0) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.successfully_deleted), Toast.LENGTH_SHORT).show();
                        ((WhatsappActivity) host).updateContextBar(true, "", WhatsappRecentVideosFragmentNew.this);
                        ((WhatsappActivity) host).showActionCompleteDialog(getResources().getString(R.string.successfully_deleted), WhatsappRecentVideosFragmentNew.this);
                    } else {
                        Toast.makeText(getActivity(), "Cannot delete status videos. Try again later", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void selectAll() {
                ArrayList<VideoModel> selectedItems;
                selectedItems = new ArrayList<>();
                for (VideoModel item : videos) {
                    if (item.isSelected()) {
                        selectedItems.add(item);
                    }
                }
                // A partial selection is cleared first, so the toggle loop acts on items that all
                // share one state. For example, with 2 of 5 selected, those 2 are cleared, all 5
                // are toggled, and the count is taken afterwards. When all 5 are already selected,
                // nothing is cleared before the toggle.
                if (selectedItems.size() > 0 && selectedItems.size() < videos.size()) {
                    for (VideoModel item : selectedItems) {
                        item.setSelected(false);
                    }
                }
                int selectedCount = 0;
                for (VideoModel item : videos) {
                    item.toggle();
                    if (item.isSelected()) {
                        selectedCount = selectedCount + 1;
                    }
                }
                adapter.notifyDataSetChanged();

                    ((WhatsappActivity) host).updateContextBar(true, selectedCount + " selected", WhatsappRecentVideosFragmentNew.this);
            }
        };
        // A short click toggles an item only in multiselect mode. A long press turns the mode on,
        // flags every item for it, and then toggles the pressed item.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (multiselectMode) {
                            toggleSelection(WhatsappRecentVideosFragmentNew.this, position);
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                        if (!multiselectMode) {
                            multiselectMode = true;
                            for (VideoModel item : videos) {
                                item.setMultiselectMode(multiselectMode);
                            }
                        }
                        toggleSelection(WhatsappRecentVideosFragmentNew.this, position);
                    }
                }));

        // The allow button on the permission layout starts choosing a status source.
        allowButton.setOnClickListener(new VideosNewOpenStatusSourceClickListener(this));

        return view;
    }

    /**
     * Picks the stored URI by source index: 0 reads "watreeuri", 1 reads "wabfolder", and any
     * other index reads nothing. It returns null when no URI is stored, or when the tree is not an
     * existing directory that is both readable and writable. Otherwise every child document is
     * wrapped with its URI and name, without filtering, so callers must handle null and non-video
     * entries.
     */
    public final ArrayList<UriFileModel> loadStatusFiles() {
        String path;
        ArrayList<UriFileModel> statusFiles = new ArrayList<>();
        int source = PreferenceStore.getInstance(MyApp.instance).prefs.getInt("currentstatussource", 0);
        if (source == 0)
            path = PreferenceStore.getInstance(MyApp.instance).prefs.getString("watreeuri", "");
        else if (source == 1)
            path = PreferenceStore.getInstance(MyApp.instance).prefs.getString("wabfolder", "");
        else
            path = "";
        if (!path.equals("")) {
            DocumentFile root = DocumentFile.fromTreeUri(requireContext().getApplicationContext(), Uri.parse(path));
            if (root.exists() && root.isDirectory() && root.canRead() && root.canWrite()) {

                DocumentFile[] files = root.listFiles();
                // every entry is listed
                for (int i = 0; i < files.length; i++) {
                    DocumentFile item = files[i];
                    Uri uri = item.getUri();
                    statusFiles.add(new UriFileModel(item, uri, item.getName()));
                }
                // Sets this flag back to true after a successful listing. openTreePicker sets it
                // to false before leaving the app.
                PreferenceStore.getInstance(MyApp.instance).put("showappopenad", true);

                return statusFiles;
            } else {

                return null;
            }
        } else {

            return null;
        }
    }

    /**
     * For source 0, loading starts only if a URI is stored and the activity holds read permission
     * on it for the calling pid and uid. For source 1, loading starts if the stored folder string
     * contains "w4b", with no permission check. Any other source returns with the views left as
     * they are. Every failing case falls through and shows the permission layout in place of the
     * list. For example, source 1 with an empty "wabfolder" reaches that layout.
     */
    public final void refreshPermissionState() {
        String waTree = PreferenceStore.getInstance(MyApp.instance).prefs.getString("watreeuri", "");
        String wabFolder = PreferenceStore.getInstance(MyApp.instance).prefs.getString("wabfolder", "");
        int source = PreferenceStore.getInstance(MyApp.instance).prefs.getInt("currentstatussource", 0);
        if (source == 0) {
            if (!waTree.equals("")) {
                Uri uri = Uri.parse(waTree);
                boolean granted = true;
                // Outside a binder transaction, the calling pid and uid are this process's own, so
                // this checks the app's own grant on the tree.
                if (getActivity().checkUriPermission(uri, Binder.getCallingPid(), Binder.getCallingUid(),
                        Intent.FLAG_GRANT_READ_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
                if (granted) {

                    startLoading();
                    return;
                }
            }
        } else {
            if (source != 1) {
                return;
            }
            if (!wabFolder.equals("") && wabFolder.contains("w4b")) {

                startLoading();
                return;
            }
        }
        permissionLayout.setVisibility(View.VISIBLE);
        swipeRefresh.setVisibility(View.GONE);
    }

    /**
     * Builds an initial document URI by appending path after "%3A", the encoded colon separating
     * volume and relative path. For example, a path of X becomes "...%3AX". The picker opens only
     * if the com.whatsapp package is installed; otherwise a toast is shown.
     */
    public final void openTreePicker(String path) {
        PreferenceStore.getInstance(MyApp.instance).put("showappopenad", false);
        if (AppPackageHelper.isInstalled(getActivity(), "com.whatsapp")) {
            Intent intent;
            String startUri;
            StorageManager sm = (StorageManager) getActivity().getSystemService(Context.STORAGE_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android Q and later, the primary volume's picker intent supplies its own
                // initial URI, and replacing "/root/" with "/document/" turns it into a document
                // URI.
                intent = sm.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                Uri uri = intent.getParcelableExtra("android.provider.extra.INITIAL_URI");
                String initialUri = uri.toString();
                initialUri = initialUri.replace("/root/", "/document/");
                startUri = initialUri + "%3A" + path;
            } else {
                intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                startUri = "content://com.android.externalstorage.documents/document/primary%3A" + path;
            }
            intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(startUri));
            // These are the write, read, prefix and persistable grants. The
            // persistable grant is what lets takePersistableUriPermission succeed later.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

            // The result goes to RecentVideosActivityResultCallback through folderPicker.
            folderPicker.launch(intent, null);
        } else {
            Toast.makeText(getActivity(), "Please install WhatsApp For Download Status!", Toast.LENGTH_SHORT).show();
        }
    }

    public void requestStoragePermission() {
        // Requests StatusFolders.storagePermissions. onRetry also reaches this method.
        storagePermissionRequest.launch(StatusFolders.storagePermissions, null);
    }

    /**
     * Swaps the permission layout for the progress view and list. Each call starts a separate
     * thread running RecentVideosLoader, which keeps the load off the main thread.
     */
    public void startLoading() {
        progressLayout.setVisibility(View.VISIBLE);
        permissionLayout.setVisibility(View.GONE);
        swipeRefresh.setVisibility(View.VISIBLE);
        new Thread(new RecentVideosLoader(this)).start();
    }

    public interface ReloadSaved {
        void reload();
    }

    /**
     * Registers all launchers during construction, since the activity result API requires
     * registration before the fragment reaches the created state.
     */
    public WhatsappRecentVideosFragmentNew() {
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A cancel hides the permission layout, then checks
                // again, which shows it again if nothing usable is stored.
                if (result.getResultCode() == Activity.RESULT_CANCELED) {
                    permissionLayout.setVisibility(View.GONE);
                    swipeRefresh.setVisibility(View.VISIBLE);
                    refreshPermissionState();
                }
            }
        });
        // This launcher is the one that openTreePicker uses.
        folderPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new RecentVideosActivityResultCallback(this));
        storagePermissionRequest = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new RecentVideosPermissionCallback(this));
        registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new RecentVideosPermissionCallback(this));
    }

    /**
     * Handles the folder picker's result for this fragment and stores the chosen tree URI under
     * the current source's key.
     */
    class RecentVideosActivityResultCallback extends VideosNewStatusFolderCallback {

        final WhatsappRecentVideosFragmentNew fragment;

        RecentVideosActivityResultCallback(WhatsappRecentVideosFragmentNew fragment) {
            super(fragment);
            this.fragment = fragment;
        }

        @Override
        public void onActivityResult(ActivityResult activityResult) {
            String uriString;
            // Only a tree URI ending in ".Statuses" is accepted; any
            // other choice opens the invalid-path dialog with a retry button.
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                Uri treeUri = activityResult.getData().getData();
                if (treeUri.toString().endsWith(".Statuses")) {
                    Log.e("onActivityResult: ", treeUri + "");

                    try {
                        // The persistable read and write grant lets access survive restarts. If it
                        // fails, the failure is printed and the URI is still stored.
                        fragment.requireContext().getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Source 0 stores under "watreeuri" and source 1 under "wabfolder". Any other
                    // index stores nothing but still rechecks.
                    int source = PreferenceStore.getInstance(MyApp.instance).prefs.getInt("currentstatussource", 0);
                    if (source != 0) {
                        if (source == 1) {
                            uriString = treeUri.toString();
                            PreferenceStore.getInstance(MyApp.instance).prefs.edit().putString("wabfolder", uriString).apply();
                        }
                    } else {
                        uriString = treeUri.toString();
                        PreferenceStore.getInstance(MyApp.instance).prefs.edit().putString("watreeuri", uriString).apply();
                    }
                    fragment.refreshPermissionState();
                } else {
                    // Invalid picks open a wide dialog whose close icon and try-again button get
                    // listeners holding the dialog.
                    Dialog dialog = new Dialog(fragment.getActivity(), R.style.AppThemeDialogWide);
                    dialog.setContentView(R.layout.dialog_invalid_path);
                    ImageView ivCloseDialog = dialog.findViewById(R.id.iv_close_dialog);
                    TextView btnTryAgain = dialog.findViewById(R.id.btn_try_again);
                    ivCloseDialog.setOnClickListener(new CancelDialogListener(dialog));
                    btnTryAgain.setOnClickListener(new VideosSourceChooseListener(this, dialog));
                    dialog.show();
                }
            }
        }
    }

    /**
     * Casts the context to WhatsappActivity and stores it as host. Any other context throws
     * ClassCastException with a descriptive message.
     */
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

    /**
     * Called through RetryCallback and asks for storage permission again.
     */
    public void onRetry() {
        requestStoragePermission();
    }

    class WhatsappRecentVideosFragmentNew$5 { }

    class WhatsappRecentVideosFragmentNew$5$1 implements Runnable {

        @Override
        public void run() {
            throw null;
        }
    }

    class WhatsappRecentVideosFragmentNew$10 implements MediaScannerConnection.OnScanCompletedListener {

        @Override
        public void onScanCompleted(String path, Uri uri) {
            throw null;
        }
    }

    class WhatsappRecentVideosFragmentNew$12 implements Runnable {

        @Override
        public void run() {
        }
    }

    class WhatsappRecentVideosFragmentNew$13 implements Runnable {

        @Override
        public void run() {
        }
    }
}
