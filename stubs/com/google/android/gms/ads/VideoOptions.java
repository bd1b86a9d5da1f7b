package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (not served): VideoOptions, which carries nothing here. */
public final class VideoOptions {

    private VideoOptions() {
    }

    /** VideoOptions.Builder */
    public static final class Builder {

        /**
         * Ignores startMuted, which the SDK's builder stores.
         */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
