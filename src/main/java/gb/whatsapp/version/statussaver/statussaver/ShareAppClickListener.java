/*
 * Builds a plain-text ACTION_SEND intent, with the app name as the subject and a web store link
 * made from the package name as the body, and hands it to a chooser titled with share_app.
 */
package gb.whatsapp.version.statussaver.statussaver;

import android.content.Intent;
import android.view.View;

import gb.whatsapp.version.statussaver.R;

/**
 * Shares the app's store link as text through the chooser.
 */
public class ShareAppClickListener implements View.OnClickListener {
    public final WhatsappActivity activity;

    public ShareAppClickListener(WhatsappActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // createChooser makes the system show its picker every time, instead of going straight to
        // a default share target.
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share_app)));
    }
}
