package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play Billing (not served): BillingClient. It connects at once and answers unpaid: a purchase
 * query lists only what {@link #purchases} holds (empty unless a test's own call adds to it), and a billing
 * flow ends in BILLING_UNAVAILABLE. Answers arrive on the main looper, as the real client's do. */
public class BillingClient {

    /** What the store owns for this user; nothing but a test adds to it. */
    public static final List<Purchase> purchases = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int BILLING_UNAVAILABLE = 3;
    }

    public static final class SkuType {
        public static final String SUBS = "subs";
    }

    public static final class Builder {

        /**
         * The listener is dropped, so no purchase update ever reaches it, unlike the library's
         * client, which reports purchase results there.
         */
        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        handler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    /**
     * skuType is ignored, so every query gets the same list; the library filters by type.
     */
    public void queryPurchasesAsync(final String skuType, final PurchasesResponseListener responseListener) {
        final List<Purchase> owned = new ArrayList<>(purchases);
        handler.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), owned));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Play Billing is not available");
    }
}
