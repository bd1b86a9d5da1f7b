/*
 * Loads a file's picture with Glide into a wide dialog that dismisses itself after one second.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import gb.whatsapp.version.statussaver.R;

/**
 * Shown while the selected statuses are saved: the last one's picture under a progress bar. It
 * closes itself after a second, when the save result is reported.
 */
public class DownloadingDialog extends Dialog {

    private final Activity activity;
    private final String lastSavedPath;

    public DownloadingDialog(Activity activity, String lastSavedPath) {
        super(activity, R.style.AppThemeDialogWide);
        this.activity = activity;
        this.lastSavedPath = lastSavedPath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_downloading);
        // Binding Glide to the activity ties the image load to its lifecycle; centerCrop fills
        // iv_preview and cuts off whatever does not fit.
        Glide.with(activity).load(lastSavedPath).centerCrop().into((ImageView) findViewById(R.id.iv_preview));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posting on the window's decor view runs the dismiss on the UI thread 1000 ms after each
        // start.
        getWindow().getDecorView().postDelayed(this::dismiss, 1000L);
    }
}
