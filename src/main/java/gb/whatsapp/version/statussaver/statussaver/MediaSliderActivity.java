/*
 * Full-screen pager over a list of media items passed in the intent, with buttons to share, share
 * to WhatsApp, save a copy, or delete. onCreate reads "Item_position", "already_downloaded" and
 * "media_list". It builds one MediaPlayFragment per item into the pager adapter's fragment and
 * title lists, then opens the pager at the start position. Every button handler indexes mediaList
 * with the pager's current item, so mediaList and the adapter's lists must stay aligned index for
 * index. The delete handler removes from both together. The "already_downloaded" flag decides
 * whether the save button or the delete button is shown. Save shows the lazily created loading
 * dialog.
 */
package gb.whatsapp.version.statussaver.statussaver;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.statussaver.fragments.MediaPlayFragment;
import gb.whatsapp.version.statussaver.statussaver.models.VideoModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import text.PathBuilder;

import fileio.FileCopier;

import adapters.MediaPagerAdapter;

import utils.AppPackageHelper;
import utils.ShareHelper;
import utils.ToastUtils;

public class MediaSliderActivity extends AppCompatActivity {


    public ViewPager pager;
    public int startPosition;
    public ArrayList<VideoModel> mediaList;
    public ImageView shareButton, shareToWaButton, downloadButton, deleteButton;
    public MediaPagerAdapter pagerAdapter;
    public boolean alreadyDownloaded;

    public Dialog loadingDialog;

    /**
     * Computed once when the activity object is created, so later changes to savedFolderPath are
     * not picked up. The trailing slash lets a bare file name be appended directly.
     */
    public String saveDirectory = AppPackageHelper.savedFolderPath + "/";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.slider);

        Bundle extras = getIntent().getExtras();
        startPosition = extras.getInt("Item_position");

        alreadyDownloaded = extras.getBoolean("already_downloaded");

        // With this behavior only the fragment of the visible page reaches the resumed state, and
        // neighbouring pages stay at most started.
        pagerAdapter = new MediaPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        int counter = 0;
        // Unchecked cast: the extra must be an ArrayList of VideoModel, or the loop below fails.
        mediaList = (ArrayList<VideoModel>) getIntent().getSerializableExtra("media_list");

        for (VideoModel details : mediaList) {
            // indexOf returns the first equal element, so equal items share an index. For [a, b,
            // a] the titles become "0", "1", "0" while counter still runs 0, 1, 2.
            int position = mediaList.indexOf(details);
            VideoModel item = mediaList.get(position);
            MediaPlayFragment mediaPlayFragment = new MediaPlayFragment();
            Bundle args = new Bundle();
            args.putParcelable("media_item", item);
            mediaPlayFragment.setArguments(args);

            // Static field, overwritten on every pass. After a five-item list it holds 4.
            MediaPlayFragment.pagePosition = counter;

            String title = String.valueOf(position);
            pagerAdapter.fragmentList.add(mediaPlayFragment);
            pagerAdapter.titleList.add(title);
            counter++;
        }

        pager = findViewById(R.id.pager);
        shareButton = findViewById(R.id.iv_share);
        shareToWaButton = findViewById(R.id.iv_share_to_wa);
        downloadButton = findViewById(R.id.iv_download);
        deleteButton = findViewById(R.id.iv_delete);

        pager.setAdapter(pagerAdapter);
        // ViewPager clamps the position into the adapter's range, so an out-of-range start index
        // opens the first or last page.
        pager.setCurrentItem(startPosition);

        shareToWaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int currentPosition = pager.getCurrentItem();
                VideoModel selectedItem = mediaList.get(currentPosition);
                String str_path = selectedItem.getStr_path();

                File file = new File(str_path);

                if (file.exists()) {
                    // The raw path is parsed as a Uri here, not turned into a FileProvider content
                    // URI as the share button does. If the file is missing, the click does
                    // nothing.
                    Uri fileUri = Uri.parse(str_path);

                    try {
                        // Any "video" MIME type picks video sharing. Any exception, including a
                        // null MIME type, ends in the error toast.
                        boolean isVideo = selectedItem.getMimeType().contains("video");

                        ShareHelper.shareToWhatsApp(MediaSliderActivity.this, "", fileUri, isVideo);

                    } catch (Exception e) {
                        ToastUtils.show(MediaSliderActivity.this, getResources().getString(R.string.something_went_wrong));
                    }
                }

            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int currentPosition = pager.getCurrentItem();
                VideoModel selectedItem = mediaList.get(currentPosition);
                String str_path = selectedItem.getStr_path();

                File file = new File(str_path);

                // The authority is the package name plus ".provider". This call runs before the
                // existence check and outside the try, so a path outside the provider's configured
                // roots throws here.
                Uri fileUri = FileProvider.getUriForFile(MediaSliderActivity.this,
                        getApplicationContext().getPackageName() + ".provider", file);

                if (file.exists()) {
                    try {
                        boolean isVideo = selectedItem.getMimeType().contains("video");

                        ShareHelper.share(MediaSliderActivity.this, "", fileUri, isVideo);

                    } catch (ActivityNotFoundException e) {
                        ToastUtils.show(MediaSliderActivity.this, getResources().getString(R.string.something_went_wrong));
                    }
                }
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays up until the copy fails or the delayed runnable below dismisses
                // it.
                getLoadingDialog().show();

                int currentPosition = pager.getCurrentItem();
                VideoModel selectedItem = mediaList.get(currentPosition);
                final String sourcePath = selectedItem.getStr_path();
                // Takes the text after the last slash. "/x/y/clip.mp4" gives "clip.mp4", and a
                // path with no slash is used whole.
                final String fileName = sourcePath.substring(sourcePath.lastIndexOf("/") + 1);

                File sourceFile = new File(sourcePath);
                File destFile = new File(saveDirectory);
                try {
                    // An IOException ends here with an error message instead of the success one.
                    FileCopier.copyFileToDirectory(sourceFile, destFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    getLoadingDialog().dismiss();
                    ToastUtils.show(MediaSliderActivity.this, getResources().getString(R.string.something_went_wrong));
                    return;
                }

                // The scan targets saveDirectory joined with the source file name.
                File file = new File(PathBuilder.concat(new StringBuilder(), saveDirectory, fileName));
                // Only a lowercase ".mp4" suffix counts as video. Every other name, including
                // ".MP4", is scanned as an image.
                String mimeType = "image/*";
                if(selectedItem.getStr_path().endsWith(".mp4"))
                    mimeType = "video/*";

                // Asks the media scanner to index the saved copy so gallery apps can list it. Both
                // callbacks are empty, so nothing waits for the scan.
                MediaScannerConnection.scanFile(MediaSliderActivity.this, new String[] { file.getAbsolutePath() },
                        new String[] { mimeType }, new MediaScannerConnection.MediaScannerConnectionClient() {
                            public void onMediaScannerConnected() {
                            }
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });

                // Dismissal and the success toast come after a fixed 2000 ms, whether or not the
                // scan has finished. The no-argument Handler posts to this thread's looper, which
                // is the main thread here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getLoadingDialog().dismiss();
                        Toast.makeText(MediaSliderActivity.this, getResources().getString(R.string.successfully_saved), Toast.LENGTH_SHORT).show();
                    }
                }, 2000);
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentPosition = pager.getCurrentItem();
                VideoModel selectedItem = mediaList.get(currentPosition);
                String str_path = selectedItem.getStr_path();
                File file = new File(str_path);
                // When the file is already gone, neither list changes and no toast appears.
                if (file.exists()) {
                    file.delete();
                    // Removal from mediaList and from the adapter uses the same index to keep them
                    // aligned. getCurrentItem still equals currentPosition here because nothing
                    // has moved the pager yet.
                    mediaList.remove(currentPosition);
                    pagerAdapter.removeItem(pager.getCurrentItem());
                    pagerAdapter.notifyDataSetChanged();
                    Toast.makeText(MediaSliderActivity.this, getResources().getString(R.string.successfully_deleted), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Items that are already saved offer delete instead of download. Exactly one of the two
        // buttons is visible.
        if(alreadyDownloaded) {
            downloadButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            downloadButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees Glide's in-memory image cache when the screen is destroyed. Glide requires this
        // call on the main thread, which onDestroy runs on.
        Glide.get(this).clearMemory();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity and is still passed on to the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Created on first use and cached in loadingDialog, so later calls show and dismiss the same
     * instance. Because it is cancelable, the user can close it before the 2 s delay ends.
     */
    public Dialog getLoadingDialog() {
        if (loadingDialog == null) {
            View loadingView = LayoutInflater.from(this).inflate(R.layout.layout_please_wait, null);
            loadingDialog = new Dialog(this, R.style.LoadingDialog);
            loadingDialog.setContentView(loadingView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            loadingDialog.setCancelable(true);
        }

        return loadingDialog;
    }
}
