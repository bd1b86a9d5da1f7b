package com.google.android.exoplayer2;

import android.net.Uri;

/** Stand-in for ExoPlayer (not served): MediaItem, which keeps only its URI (no URI, no local configuration). */
public final class MediaItem {

    public final LocalConfiguration localConfiguration;

    private MediaItem(LocalConfiguration localConfiguration) {
        this.localConfiguration = localConfiguration;
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri != null ? new LocalConfiguration(uri) : null);
    }

    /** MediaItem.LocalConfiguration */
    public static final class LocalConfiguration {

        public final Uri uri;

        private LocalConfiguration(Uri uri) {
            this.uri = uri;
        }
    }
}
