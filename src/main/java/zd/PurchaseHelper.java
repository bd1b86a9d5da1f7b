/*
 * Connects to Play Billing as soon as it is built and checks subscriptions once setup succeeds.
 * Both that query and a finished purchase flow feed handlePurchases, which saves the result and
 * notifies the listener. The client reports purchase results back to this object because it is
 * registered as the PurchasesUpdatedListener. A listener set after the asynchronous answer has
 * arrived misses it, and only the stored preference holds the result.
 */
package zd;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import utils.PreferenceStore;

/**
 * Asks Play Billing whether the premium subscription is owned and runs its purchase flow. The
 * answer is stored under "ispurchased" and handed to the listener, which hides or shows the ads.
 */
public class PurchaseHelper implements BillingClientStateListener, PurchasesResponseListener, PurchasesUpdatedListener {
    /**
     * Used both to start the purchase flow and to pick the matching entry out of purchase results.
     */
    public static final String PREMIUM_SKU = "premium";

    public final Activity activity;
    public final BillingClient billingClient;
    /**
     * May be null; handlePurchases then only stores the answer.
     */
    public PurchaseListener listener;

    public interface PurchaseListener {
        void setAdsHidden(boolean value, int adsHidden);
    }

    public PurchaseHelper(Activity activity) {
        this.activity = activity;
        this.billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        // Setup completes asynchronously and is reported to onBillingSetupFinished.
        this.billingClient.startConnection(this);
    }

    /**
     * Starts the billing flow for the premium subscription; the store answers through
     * onPurchasesUpdated.
     */
    public void purchase() {
        BillingFlowParams params = BillingFlowParams.newBuilder().setSku(PREMIUM_SKU).setType(BillingClient.SkuType.SUBS).build();
        BillingResult result = billingClient.launchBillingFlow(activity, params);
        // A failure such as an item already owned is only logged; no state changes.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.d("PurchaseHelper", "billing flow: " + result.getDebugMessage());
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // A failed setup queries nothing, so the stored flag keeps its earlier value.
            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, this);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // An error answer leaves the flag as it was rather than clearing premium.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            handlePurchases(purchases, billingResult.getResponseCode());
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A cancelled or failed flow, or a null list, changes nothing.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases, billingResult.getResponseCode());
        }
    }

    /**
     * Premium counts as bought only while a purchase of it is in the PURCHASED state.
     */
    public void handlePurchases(List<Purchase> purchases, int responseCode) {
        boolean purchased = false;
        // A single PURCHASED premium entry is enough; pending entries and an empty list give
        // false.
        for (Purchase purchase : purchases) {
            if (PREMIUM_SKU.equals(purchase.getSku()) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                purchased = true;
            }
        }
        // false is stored as well, so a subscription missing from the next query turns ads back
        // on.
        PreferenceStore.getInstance(activity).put("ispurchased", Boolean.valueOf(purchased));
        if (listener != null) {
            // responseCode is passed through unchanged; the shown callers pass only OK.
            listener.setAdsHidden(purchased, responseCode);
        }
    }
}
