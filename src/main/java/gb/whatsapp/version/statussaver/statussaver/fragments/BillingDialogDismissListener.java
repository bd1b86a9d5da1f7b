package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.view.View;

/**
 * Click handler that calls u0(false, false) on its BillingDialogFragment.
 */
public final class BillingDialogDismissListener implements View.OnClickListener {

    public final BillingDialogFragment fragment;

    public BillingDialogDismissListener(BillingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {

        androidx.fragment.app.k_2 fragment = this.fragment;
        int code_ = BillingDialogFragment.DEFAULT_VALUE;
        fragment.u0(false, false);
    }
}
