package com.lorreno.common.play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Stand-in for the video SDK's play window: the surface a player draws on, holding the listener
 * for that player's callbacks.
 */
public class PlayWindow extends SurfaceView {
    protected a playerListener;

    public PlayWindow(Context context) {
        super(context);
    }

    public PlayWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPlayerListener(a listener) {
        playerListener = listener;
    }
}
