package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/** Stand-in for the Google Mobile Ads SDK (not served): NativeAdOptions, which carries nothing here. */
public final class NativeAdOptions {

    private NativeAdOptions() {
    }

    /** NativeAdOptions.Builder */
    public static final class Builder {

        /**
         * Ignores videoOptions, which the SDK's builder stores.
         */
        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
