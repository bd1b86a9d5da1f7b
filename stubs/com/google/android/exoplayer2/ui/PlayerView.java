package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import k6.x2_2;

/** Stand-in for ExoPlayer (not served): PlayerView, an empty FrameLayout that only holds the player it is given. */
public class PlayerView extends FrameLayout {

    private x2_2 player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(x2_2 player) {
        this.player = player;
    }

    public x2_2 getPlayer() {
        return player;
    }
}
