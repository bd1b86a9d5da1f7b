/*
 * Closes the billing dialog fragment passed to the constructor when the bound view is tapped. The
 * fragment is widened to DialogFragment only to call dismiss.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.view.View;

/**
 * Click handler that dismisses its BillingDialogFragment.
 */
public final class BillingDialogDismissListener implements View.OnClickListener {

    public final BillingDialogFragment fragment;

    public BillingDialogDismissListener(BillingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {

        androidx.fragment.app.DialogFragment fragment = this.fragment;
        int code_ = BillingDialogFragment.DEFAULT_VALUE;
        fragment.dismiss();
    }
}
