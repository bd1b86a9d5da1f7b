package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

/** Stand-in for the Google Mobile Ads SDK (not served): MediaView, a plain empty FrameLayout. */
public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores mediaContent; the SDK's view renders it.
     */
    public void setMediaContent(MediaContent mediaContent) {
    }
}
