/*
 * Shows a list of saved media items as swipeable pages in a bottom sheet. Buttons share, copy into
 * the saved folder, or delete whichever page is current. onViewCreated reads the list, start page
 * and a downloaded flag from the fragment arguments, builds one MediaPlaySavedFragment per item
 * into MediaPagerAdapter, and wires each button to index mediaList with viewPager's current item,
 * so the adapter's lists and mediaList must stay in the same order. The downloaded flag decides
 * whether the download or the delete button shows. On dismiss, unless the "ispurchased" preference
 * is true, a loaded interstitial is shown or a new one is requested.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import gb.whatsapp.version.statussaver.MyApp;
import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.statussaver.models.VideoModelSaved;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import adapters.MediaPagerAdapter;
import ads.FullScreenAd;
import fileio.FileCopier;
import text.PathBuilder;
import utils.AppPackageHelper;
import utils.InterstitialAdManager;
import utils.PreferenceStore;
import utils.ShareHelper;
import utils.ToastUtils;

public class MediaSliderSavedFragment extends BottomSheetDialogFragment {

    public static final int INITIAL_INDEX = 0;
    public ViewPager viewPager;
    public ImageView shareToWaButton, shareButton, downloadButton, deleteButton;
    public ArrayList<VideoModelSaved> mediaList;
    public MediaPagerAdapter pagerAdapter;
    public int mediaPosition;
    public boolean alreadyDownloaded;
    /**
     * Ends with "/" so a bare file name can be appended directly when rebuilding the copied file's
     * path. The download listener's local savePath shadows this field, which is why that listener
     * reads MediaSliderSavedFragment.this.savePath.
     */
    public String savePath = AppPackageHelper.savedFolderPath + "/";
    public Activity activity;
    public Dialog loadingDialog;
    public InterstitialAdManager interstitialAd;

    public MediaSliderSavedFragment() {
    }

    public MediaSliderSavedFragment(ArrayList<VideoModelSaved> mediaList, int mediaPosition, boolean alreadyDownloaded, Activity activity) {
        this.mediaList = mediaList;
        this.mediaPosition = mediaPosition;
        this.alreadyDownloaded = alreadyDownloaded;
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.slider, viewGroup, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        dialog.setOnShowListener(new MediaSliderSavedSheetShowListener(dialog));
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears Glide's in-memory cache with the activity held in the field, which onViewCreated
        // sets to the host activity.
        com.bumptech.glide.Glide.get(activity).clearMemory();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Replaces any constructor value with the host activity, so dialogs, toasts and
        // FileProvider calls work even when the no-argument constructor was used.
        activity = requireActivity();
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state; neighbouring pages are kept no further than started.
        pagerAdapter = new MediaPagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The values given to the constructor are replaced here by the "media_list",
        // "mediaPosition" and "alreadyDownloaded" arguments, so "media_list" must be present or
        // the loop below fails on null.
        mediaList = (ArrayList<VideoModelSaved>) getArguments().getSerializable("media_list");
        mediaPosition = getArguments().getInt("mediaPosition");
        alreadyDownloaded = getArguments().getBoolean("alreadyDownloaded");
        int count = 0;
        for (VideoModelSaved videoModel : mediaList) {
            int index = mediaList.indexOf(videoModel);
            VideoModelSaved newVideoModel = mediaList.get(index);
            Fragment fragment = new MediaPlaySavedFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("media_item", newVideoModel);
            fragment.setArguments(bundle);
            // pagePosition is a static field shared by all pages and is overwritten on each pass,
            // so after the loop it holds mediaList.size() - 1, or keeps its old value when the
            // list is empty.
            MediaPlaySavedFragment.pagePosition = count;
            // The page title is the item's list index as text, for example "0", "1", "2" for a
            // three-item list.
            String title = String.valueOf(index);
            pagerAdapter.fragmentList.add(fragment);
            pagerAdapter.titleList.add(title);
            count++;
        }
        viewPager = view.findViewById(R.id.pager);
        shareButton = view.findViewById(R.id.iv_share);
        shareToWaButton = view.findViewById(R.id.iv_share_to_wa);
        downloadButton = view.findViewById(R.id.iv_download);
        deleteButton = view.findViewById(R.id.iv_delete);
        viewPager.setAdapter(pagerAdapter);
        // ViewPager clamps the value, so a mediaPosition of 5 with three pages opens page 2, and a
        // negative one opens page 0.
        viewPager.setCurrentItem(mediaPosition);

        shareToWaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page index is used directly as the mediaList index, relying on the
                // one-to-one order built in the loop above.
                int position = viewPager.getCurrentItem();
                VideoModelSaved videoModel = mediaList.get(position);
                String savePath = videoModel.getStr_path();
                Uri share;
                File mediaFile = new File(savePath);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);

                // When the file no longer exists the click does nothing and shows no message.
                if (mediaFile.exists()) {
                    // The authority is the package name plus ".provider", which must match a
                    // FileProvider declared for the app, so the receiving app gets a content Uri
                    // instead of a raw file path.
                    share = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", mediaFile);
                    try {
                        shareIntent.setType(videoModel.getMimeType());
                        boolean isVideo = false;
                        // Only a type containing "video" counts as video. Every other type is
                        // sent as non-video.
                        if (videoModel.getMimeType().contains("video"))
                            isVideo = true;
                        else if (videoModel.getMimeType().contains("image/"))
                            isVideo = false;
                        ShareHelper.shareToWhatsApp(activity, "", share, isVideo);
                    } catch (Exception e) {
                        ToastUtils.show(activity, getResources().getString(R.string.something_went_wrong));
                    }
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewPager.getCurrentItem();
                VideoModelSaved videoModel = mediaList.get(position);
                String savePath = videoModel.getStr_path();
                Uri share;
                File mediaFile = new File(savePath);
                share = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", mediaFile);
                if (mediaFile.exists()) {
                    try {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType(videoModel.getMimeType());
                        boolean isVideo = false;
                        if (videoModel.getMimeType().contains("video"))
                            isVideo = true;
                        else if (videoModel.getMimeType().contains("image"))
                            isVideo = false;
                        // Sends an empty text with the Uri; only ActivityNotFoundException is
                        // caught here, which shows the generic error toast.
                        ShareHelper.share(activity, "", share, isVideo);
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.show(activity, getResources().getString(R.string.something_went_wrong));
                    }
                }
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading dialog stays up until either the copy fails below or the delayed
                // runnable dismisses it.
                getLoadingDialog().show();
                int position = viewPager.getCurrentItem();
                VideoModelSaved videoModel = mediaList.get(position);
                String savePath = videoModel.getStr_path();
                // Takes everything after the last "/", so "/a/b/x.mp4" gives "x.mp4"; a path with
                // no "/" gives lastIndexOf -1 and keeps the whole string.
                String fileName = savePath.substring(savePath.lastIndexOf("/") + 1);

                try {
                    File original = new File(savePath);
                    File destinationDir = new File(MediaSliderSavedFragment.this.savePath);
                    // On IOException the dialog is closed, an error toast shown, and the method
                    // returns before any scan or success message.
                    FileCopier.copyFileToDirectory(original, destinationDir);
                } catch (IOException e) {
                    e.printStackTrace();
                    getLoadingDialog().dismiss();
                    ToastUtils.show(activity, activity.getResources().getString(R.string.something_went_wrong));
                    return;
                }

                // Rebuilds where the copy should now be, the saved folder plus the original name,
                // for example ".../Saved/" + "x.mp4".
                File imageFile = new File(PathBuilder.concat(new StringBuilder(), MediaSliderSavedFragment.this.savePath, fileName));
                //first save new image in Saved Folder, then scan it
                String mimeType = "image/*";
                if (videoModel.getStr_path().toString().endsWith(".mp4"))
                    mimeType = "video/*";
                // Registers the copied file with the media store so gallery apps can list it. Both
                // callbacks are empty, so nothing waits for the scan to finish.
                MediaScannerConnection.scanFile(activity, new String[]{imageFile.getAbsolutePath()}, new String[]{mimeType}, new MediaScannerConnection.MediaScannerConnectionClient() {
                    public void onMediaScannerConnected() {
                    }

                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
                // The success toast comes after a fixed 2000 ms, not after the scan or copy is
                // confirmed. The no-argument Handler posts to the current thread's looper, here
                // the main thread running the click.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getLoadingDialog().dismiss();
                        Toast.makeText(activity,
                                activity.getResources().getString(R.string.successfully_saved), Toast.LENGTH_SHORT).show();
                    }
                }, 2000);
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewPager.getCurrentItem();
                String savePath = mediaList.get(position).getStr_path();
                File file = new File(savePath);
                if (file.exists()) {
                    // The file is removed from mediaList and from the adapter at the same index so
                    // later clicks still map pages to the right items; notifyDataSetChanged then
                    // redraws the pager.
                    file.delete();
                    mediaList.remove(position);
                    pagerAdapter.removeItem(viewPager.getCurrentItem());
                    pagerAdapter.notifyDataSetChanged();
                    Toast.makeText(activity,
                            getResources().getString(R.string.successfully_deleted), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Items already in the saved folder can only be deleted, while others can only be
        // downloaded; the two buttons are never both visible.
        if (alreadyDownloaded) {
            downloadButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            downloadButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Built once and reused for later downloads. Both sizes are MATCH_PARENT, so the content
     * fills the dialog.
     */
    public Dialog getLoadingDialog() {
        // Built lazily on first use from the current activity, then reused for every later
        // download on this fragment.
        if (this.loadingDialog == null) {
            View view = LayoutInflater.from(this.activity).inflate(R.layout.layout_please_wait, null);
            this.loadingDialog = new Dialog(this.activity, R.style.LoadingDialog);
            this.loadingDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            // Cancelable lets the user close the dialog with back before the copy error or delayed
            // runnable dismisses it.
            this.loadingDialog.setCancelable(true);
        }
        return this.loadingDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // A missing "ispurchased" key defaults to false, so ad logic runs unless a purchase has
        // been recorded.
        if (!Boolean.valueOf(PreferenceStore.getInstance(MyApp.instance).prefs.getBoolean("ispurchased", false)).booleanValue()) {
            interstitialAd = InterstitialAdManager.getInstance();
            FullScreenAd loadedAd = interstitialAd.loadedAd;
            int i = ((MyApp) MyApp.instance).interstitialsShown;
            try {
                if (loadedAd != null) {
                    loadedAd.show(activity);
                    ((MyApp) MyApp.instance).interstitialsShown = i + 1;
                    // The static listener set here requests a fresh ad with loadAd for this
                    // fragment's activity when it is invoked.
                    InterstitialAdManager.dismissListener = new InterstitialAdManager.OnAdDismissListener() {
                        @Override
                        public void dismiss() {
                            InterstitialAdManager.loadAd(MediaSliderSavedFragment.this.activity);
                        }
                    };
                } else {
                    // No ad is ready, so nothing is shown this time; one is requested for a later
                    // dismissal.
                    InterstitialAdManager.loadAd(activity);
                }
            } catch (Exception e) {
                // Any exception from showing or loading is only printed, so the sheet still
                // finishes dismissing.
                e.printStackTrace();
            }
        }
        // The superclass dismissal runs last on every path, after the ad logic, whether or not an
        // ad was shown.
        super.onDismiss(dialogInterface);
    }
}
