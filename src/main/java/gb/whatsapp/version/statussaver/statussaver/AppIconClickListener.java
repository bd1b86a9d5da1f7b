/*
 * Reads the stored status source on each tap, picks the matching package name, and either launches
 * that app or shows a short toast naming the app that is missing.
 */
package gb.whatsapp.version.statussaver.statussaver;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import gb.whatsapp.version.statussaver.R;

import utils.PreferenceStore;

/**
 * The source icon opens the app of the chosen source: WhatsApp Business for source 1, WhatsApp
 * otherwise.
 */
public class AppIconClickListener implements View.OnClickListener {
    public final WhatsappActivity activity;

    public AppIconClickListener(WhatsappActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The preference is read at click time, so a change of source applies on the next tap; any
        // value other than 1, including the default 0, means WhatsApp.
        boolean business = PreferenceStore.getInstance(activity).prefs.getInt("currentstatussource", 0) == 1;
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(business ? "com.whatsapp.w4b" : "com.whatsapp");
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry, which leads to the toast.
        if (launch != null) {
            activity.startActivity(launch);
        } else {
            String name = activity.getString(business ? R.string.whatsapp_business : R.string.whatsapp);
            Toast.makeText(activity, activity.getString(R.string.whatsapp_not_installed, name), Toast.LENGTH_SHORT).show();
        }
    }
}
