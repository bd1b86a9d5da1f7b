/*
 * Modal progress dialog tied to an activity. The constructor inflates the content and finds its
 * progress bar. onCreate sets the content, sizes the window to 90% of the screen width, centres it
 * and turns off cancelling. show() only displays it while the activity exists and is not
 * finishing.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import gb.whatsapp.version.statussaver.R;

public class LoadingDialog extends Dialog {
    public View contentView;
    public static LoadingDialog instance;

    public Activity activity;
    public ProgressBar progressBar;

    public LoadingDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // Inflated in the constructor so progressBar can be used before the dialog is created or
        // shown.
        contentView= getLayoutInflater().inflate(R.layout.dialog_processing_emojis,null,false);
        progressBar = contentView.findViewById(R.id.pb_progress);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity is null or finishing, the dialog gets no content and keeps its default
        // window settings.
        if(activity != null && !activity.isFinishing()) {
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            setContentView(contentView);
            // Width is 90% of the screen, e.g. 1080 px gives 972 px; the height wraps the content.
            getWindow().setLayout((int)(screenWidth * 0.9F), ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.CENTER);
            this.setCancelable(false);
            this.setCanceledOnTouchOutside(false);
            // Back presses and outside touches cannot cancel after the two calls above, so this
            // runs only when cancel() is called from code.
            setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dismiss();
                }
            });
        }
    }

    @Override
    public void show() {
        if(activity != null && !activity.isFinishing()) {
            super.show();
            // Set after super.show() so it applies to the window that is now showing; it asks for
            // the soft keyboard to stay visible.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
