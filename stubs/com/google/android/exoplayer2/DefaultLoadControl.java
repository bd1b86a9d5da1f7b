package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer (not served): DefaultLoadControl. It loads nothing. */
public class DefaultLoadControl {
}
