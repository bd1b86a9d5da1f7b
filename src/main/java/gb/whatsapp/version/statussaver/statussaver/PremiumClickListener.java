/*
 * Each tap creates a fresh BillingDialogFragment and shows it through the activity's support
 * fragment manager under the tag "billing". The fragment manager can find it later by that tag.
 */
package gb.whatsapp.version.statussaver.statussaver;

import android.view.View;

import gb.whatsapp.version.statussaver.statussaver.fragments.BillingDialogFragment;

/**
 * The premium item opens the subscription dialog.
 */
public class PremiumClickListener implements View.OnClickListener {
    public final WhatsappActivity activity;

    public PremiumClickListener(WhatsappActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new BillingDialogFragment().show(activity.getSupportFragmentManager(), "billing");
    }
}
