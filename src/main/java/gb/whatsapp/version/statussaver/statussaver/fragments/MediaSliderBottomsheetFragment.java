/*
 * Shows a list of media items in a bottom sheet, one MediaPlayFragment page per item in a
 * ViewPager, with share, share-to-WhatsApp, download and delete buttons. onViewCreated reads the
 * list, start position and alreadyDownloaded flag from the arguments, builds the pages and wires
 * the buttons, each acting on mediaList at the pager's current index. Download copies the file
 * into saveDirectory, asks the media scanner to index it, and keeps a loading dialog up for a
 * fixed two seconds; delete removes the file, the list entry and the page together. On dismissal,
 * when the "ispurchased" preference is not true, one interstitial ad is shown.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import adapters.MediaPagerAdapter;
import gb.whatsapp.version.statussaver.MyApp;
import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.statussaver.models.VideoModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import utils.AppPackageHelper;
import utils.FallbackAdManager;
import utils.MediaFileHelper;
import utils.PreferenceStore;
import utils.PrimaryAdManager;
import utils.SecondaryAdManager;
import utils.ShareHelper;
import utils.ToastUtils;

public class MediaSliderBottomsheetFragment extends BottomSheetDialogFragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Kept index-for-index with the pager pages: every button reads
     * mediaList.get(viewPager.getCurrentItem()), and delete removes from both at once to keep them
     * aligned.
     */
    public ArrayList<VideoModel> mediaList;
    public int mediaPosition;
    public ImageView shareButton;
    public ImageView shareToWhatsAppButton;
    public ImageView downloadButton;
    public ImageView deleteButton;

    public ViewPager viewPager;
    public MediaPagerAdapter pagerAdapter;
    /**
     * Created on first use by getLoadingDialog and reused for every later download.
     */
    public Dialog loadingDialog;
    /**
     * true shows the delete button and hides download; false does the opposite.
     */
    public boolean alreadyDownloaded;

    public Activity activity;
    public PrimaryAdManager primaryAdManager;
    public SecondaryAdManager secondaryAdManager;
    public FallbackAdManager fallbackAdManager;

    /**
     * onViewCreated reads mediaList, mediaPosition and alreadyDownloaded from the arguments, and
     * activity from the host, so a sheet re-created through this one works as well.
     */
    public MediaSliderBottomsheetFragment() {

    }

    /**
     * onViewCreated replaces all four values from the arguments and the host activity, so these
     * only matter before that call; the caller must still set the arguments.
     */
    public MediaSliderBottomsheetFragment(ArrayList<VideoModel> mediaList, int mediaPosition, boolean alreadyDownloaded, Activity activity) {
        this.mediaList = mediaList;
        this.mediaPosition = mediaPosition;
        this.alreadyDownloaded = alreadyDownloaded;
        this.activity = activity;
    }

    /**
     * Builds the dialog once from activity, so activity must already be set; being cancelable lets
     * the user close it before the two-second timer does.
     */
    public Dialog getLoadingDialog() {
        if (loadingDialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_please_wait, null);
            loadingDialog = new Dialog(activity, R.style.LoadingDialog);
            loadingDialog.setContentView(view, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT
                    , LinearLayout.LayoutParams.MATCH_PARENT));
            loadingDialog.setCancelable(true);
        }
        return loadingDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.slider, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super
                .onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new MediaSliderSheetShowListener(dialog));

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties Glide's memory cache once the sheet is gone, dropping the bitmaps the image
        // pages loaded.
        Glide.get(activity).clearMemory();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Throws if the fragment is not attached; from here on all Toasts, dialogs and ads use
        // this activity.
        activity = requireActivity();
        ArrayList<VideoModel> mediaItemList = new ArrayList<>();
        // With this flag only the current page is resumed, so a video page gets onPause and
        // releases its player when it stops being current, and onResume rebuilds it on return.
        pagerAdapter = new MediaPagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The arguments need "media_list" as an ArrayList of VideoModel; if not, the loop below
        // throws on null.
        mediaList = (ArrayList<VideoModel>) getArguments().getSerializable("media_list");
        mediaPosition = getArguments().getInt("mediaPosition");
        alreadyDownloaded = getArguments().getBoolean("alreadyDownloaded");
        int i = 0;
        // indexOf finds the first equal element, so with duplicates the title repeats while i
        // keeps counting; for [A, B, A] with equal A items the titles are "0", "1", "0".
        for (VideoModel mediaItem : mediaList) {
            int idx = mediaList.indexOf(mediaItem);
            mediaItem = mediaList.get(idx);
            MediaPlayFragment mediaPlayFragment = new MediaPlayFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("media_item", mediaItem);
            mediaPlayFragment.setArguments(bundle);
            // pagePosition is static and read only in loadMedia, so once this loop ends it holds
            // the last index for every page, e.g. 2 for three items.
            MediaPlayFragment.pagePosition = i++;
            String title = String.valueOf(idx);
            pagerAdapter.fragmentList.add(mediaPlayFragment);
            pagerAdapter.titleList.add(title);
        }

        viewPager = view.findViewById(R.id.pager);
        shareButton = view.findViewById(R.id.iv_share);
        shareToWhatsAppButton = view.findViewById(R.id.iv_share_to_wa);
        downloadButton = view.findViewById(R.id.iv_download);
        deleteButton = view.findViewById(R.id.iv_delete);

        viewPager.setAdapter(pagerAdapter);
        // ViewPager clamps an out-of-range index, so a position past the end opens the last page.
        viewPager.setCurrentItem(mediaPosition);


        shareToWhatsAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPackageHelper.prepare();
                int position = viewPager.getCurrentItem();
                VideoModel item = mediaList.get(position);
                String path = item.getStr_path();
                Uri uri = Uri.parse(path);
                Context context = requireContext().getApplicationContext();
                // The path is treated as a document-tree URI; when the document does not exist the
                // click does nothing.
                if (DocumentFile.fromTreeUri(context, uri).exists()) {
                    try {
                        boolean isVideo = item.getMimeType().contains("video");
                        ShareHelper.shareToWhatsApp(activity, "", uri, isVideo);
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
                VideoModel item = mediaList.get(position);
                String path = item.getStr_path();
                Uri uri = Uri.parse(path);
                Context context = requireContext().getApplicationContext();
                // Only a missing share target is caught here, unlike the WhatsApp button, which
                // catches any Exception.
                if (DocumentFile.fromTreeUri(context, uri).exists()) {
                    try {
                        boolean isVideo = item.getMimeType().contains("video");
                        ShareHelper.share(activity, "", uri, isVideo);
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.show(activity, getResources().getString(R.string.something_went_wrong));
                    }
                }
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Shown before the copy; dismissed either on the error path below or by the
                // two-second timer.
                getLoadingDialog().show();
                File finalFile;
                AppPackageHelper.prepare();
                int position = viewPager.getCurrentItem();
                VideoModel item = mediaList.get(position);
                String path = item.getStr_path();
                // The text after the last "/", e.g. "a/b/c.mp4" gives "c.mp4"; combined with
                // saveDirectory it names the file passed to the media scanner.
                String fileName = path.substring(path.lastIndexOf("/") + 1);
                try {
                    Uri uri = Uri.parse(path);
                    // A failed copy ends here with an error toast instead of the success one.
                    MediaFileHelper.copyFile(getActivity(), uri, saveDirectory);
                } catch (IOException e) {
                    e.printStackTrace();
                    getLoadingDialog().dismiss();
                    ToastUtils.show(activity, getResources().getString(R.string.something_went_wrong));
                    return;
                }
                finalFile = new File(saveDirectory + fileName);
                String mimeStr = "image/*";
                if (item.getStr_path().toString().endsWith(".mp4")) {
                    mimeStr = "video/*";
                }

                // Both scanner callbacks are empty, so nothing waits for the scan to finish.
                MediaScannerConnection.scanFile(activity, new String[]{finalFile.getAbsolutePath()}, new String[]{mimeStr}, new MediaScannerConnection.MediaScannerConnectionClient() {
                    @Override
                    public void onMediaScannerConnected() {

                    }

                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });

                // The Handler is created on the click's thread, so the dismissal and success toast
                // run there two seconds later, whether or not the scan is done.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Do something after 2s = 2000ms
                        getLoadingDialog().dismiss();
                        Toast.makeText(activity, activity.getResources().getString(R.string.successfully_saved), Toast.LENGTH_SHORT).show();
                    }
                }, 2000);


            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int position = viewPager.getCurrentItem();
                VideoModel item = mediaList.get(position);
                String path = item.getStr_path();
                File fileToDelete = new File(path);
                // When the file is already gone the click does nothing, leaving both list and page
                // in place.
                if (fileToDelete.exists()) {

                    fileToDelete.delete();
                    // Removing from mediaList and the adapter at the same index keeps later
                    // getCurrentItem lookups pointing at the right item.
                    mediaList.remove(position);
                    pagerAdapter.removeItem(viewPager.getCurrentItem());
                    pagerAdapter.notifyDataSetChanged();
                    Toast.makeText(activity, getResources().getString(R.string.successfully_deleted), Toast.LENGTH_SHORT).show();

                }


            }
        });

        // Items already saved can only be deleted, the others only downloaded.
        if (alreadyDownloaded) {
            downloadButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            downloadButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
        }

    }

    /**
     * Fixed at creation, so a later change to AppPackageHelper.savedFolderPath is not
     * picked up.
     */
    public String saveDirectory = AppPackageHelper.savedFolderPath + "/";

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Purchasers see no ad; for the rest, the first non-null interstitial among primary,
        // secondary and fallback is shown, so at most one per dismissal.
        if (!Boolean.valueOf(PreferenceStore.getInstance(MyApp.instance).prefs.getBoolean("ispurchased", false))) {

            primaryAdManager = PrimaryAdManager.getInstance();
            secondaryAdManager = SecondaryAdManager.getInstance();
            fallbackAdManager = FallbackAdManager.getInstance();
            InterstitialAd primaryAd = PrimaryAdManager.interstitialAd;
            InterstitialAd secondaryAd = SecondaryAdManager.interstitialAd;
            InterstitialAd fallbackAd = FallbackAdManager.interstitialAd;
            if (primaryAd != null) {
                primaryAd.show(activity);
                // The dismiss listener loads a new ad of the same kind to replace the one just
                // shown.
                PrimaryAdManager.dismissListener = new PrimaryAdManager.DismissListener() {
                    @Override
                    public void dismiss() {
                        PrimaryAdManager adManager = primaryAdManager;
                        PrimaryAdManager.loadAd(activity);
                    }
                };

            } else if (secondaryAd != null) {
                secondaryAd.show(activity);
                SecondaryAdManager.dismissListener = new SecondaryAdManager.DismissListener() {
                    @Override
                    public void dismiss() {
                        SecondaryAdManager adManager = secondaryAdManager;
                        SecondaryAdManager.loadAd(activity);
                    }
                };
            } else if (fallbackAd != null) {
                fallbackAd.show(activity);
                FallbackAdManager.dismissListener = new FallbackAdManager.DismissListener() {
                    @Override
                    public void dismiss() {
                        FallbackAdManager adManager = fallbackAdManager;
                        FallbackAdManager.loadAd(activity);
                    }
                };
            }
        }

        // Runs on every dismissal, whether or not an ad was shown.
        super.onDismiss(dialog);
    }

}
