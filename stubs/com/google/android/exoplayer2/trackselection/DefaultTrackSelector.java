package com.google.android.exoplayer2.trackselection;

import android.content.Context;

/** Stand-in for ExoPlayer (not served): DefaultTrackSelector. It selects nothing. */
public class DefaultTrackSelector {

    public DefaultTrackSelector(Context context) {
    }
}
