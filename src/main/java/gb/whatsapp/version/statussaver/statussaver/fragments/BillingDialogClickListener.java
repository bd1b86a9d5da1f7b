/*
 * Starts the in-app purchase flow when the bound view is tapped. It uses the purchaseHelper of the
 * dialog fragment passed to the constructor.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.view.View;

import java.util.Objects;

/**
 * Click handler bound at construction to one BillingDialogFragment: starts the purchase.
 */
public final class BillingDialogClickListener implements View.OnClickListener {
    public final BillingDialogFragment fragment;

    @Override
    public final void onClick(View it) {
        BillingDialogFragment fragment = this.fragment;
        int code_ = BillingDialogFragment.DEFAULT_VALUE;

        // A null fragment fails here with a NullPointerException before the purchase helper is
        // reached.
        Objects.requireNonNull(fragment);

        fragment.purchaseHelper.purchase();

    }

    public BillingDialogClickListener(BillingDialogFragment fragment){
        this.fragment = fragment;
    }
}
