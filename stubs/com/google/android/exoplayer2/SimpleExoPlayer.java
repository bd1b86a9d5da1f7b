package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for ExoPlayer (not served): SimpleExoPlayer. It keeps its media, prepared state,
 * play-when-ready and position and decodes nothing. */
public class SimpleExoPlayer {

    public final List<MediaItem> mediaItems = new ArrayList<>();
    public boolean prepared;
    public boolean playWhenReady;
    public int windowIndex;
    public long position;
    public boolean released;

    private SimpleExoPlayer() {
    }

    public void addMediaItems(int index, List<MediaItem> items) {
        mediaItems.addAll(Math.min(index, mediaItems.size()), items);
    }

    public void prepare() {
        prepared = true;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /**
     * Stored unchecked, whereas the library rejects a window index beyond a non-empty timeline.
     */
    public void seekTo(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        this.position = positionMs;
    }

    public void release() {
        released = true;
        prepared = false;
    }

    /** SimpleExoPlayer.Builder; the track selector and load control it is given are not used here. */
    public static final class Builder {

        public Builder(Context context) {
        }

        public Builder setTrackSelector(DefaultTrackSelector trackSelector) {
            return this;
        }

        public Builder setLoadControl(DefaultLoadControl loadControl) {
            return this;
        }

        /**
         * Builds on every call, whereas the library's builder allows only one build.
         */
        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }
}
