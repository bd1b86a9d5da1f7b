/*
 * Builds the store address from the running package name, so the link follows the build's
 * application id. The market: scheme is tried first. ActivityNotFoundException means no app
 * handles that scheme, and the https page on the store's website is opened instead.
 */
package gb.whatsapp.version.statussaver.statussaver;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's store page: in the store app, or on the web when no store app is there.
 */
public class RateMeClickListener implements View.OnClickListener {
    public final WhatsappActivity activity;

    public RateMeClickListener(WhatsappActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String appPackageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
