package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing (not served): PurchasesResponseListener. */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
