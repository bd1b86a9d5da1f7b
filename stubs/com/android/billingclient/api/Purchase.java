package com.android.billingclient.api;

/** Stand-in for Play Billing (not served): Purchase, one product the user owns. */
public class Purchase {

    private final String sku;
    private final int purchaseState;

    /**
     * Built from a product id and a state here; the library builds a Purchase from the purchase
     * JSON and its signature.
     */
    public Purchase(String sku, int purchaseState) {
        this.sku = sku;
        this.purchaseState = purchaseState;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    public String getSku() {
        return sku;
    }

    public int getPurchaseState() {
        return purchaseState;
    }
}
