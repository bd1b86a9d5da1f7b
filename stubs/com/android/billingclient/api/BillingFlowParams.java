package com.android.billingclient.api;

/** Stand-in for Play Billing (not served): BillingFlowParams, the product a billing flow is for. */
public final class BillingFlowParams {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        /**
         * The SKU and type are discarded, so the params carry no product, unlike the library's.
         */
        public Builder setSku(String sku) {
            return this;
        }

        public Builder setType(String skuType) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
