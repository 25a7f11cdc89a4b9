/*
 * Gestures reach this listener through PlayManager. A drag produces a start and end onPTZControl
 * pair that both name the same direction. A pinch produces start, then zooming calls, then end.
 */
package com.android.dahua.playmanager;

/**
 * PTZ gestures on a window whose PTZ is on: drags turn the camera, pinches zoom it.
 */
public interface IPTZListener {
    /** The first eight are declared in the order of IWindowListener.Direction. */
    enum PtzOperation {
        /**
         * PlayManager picks one of the first eight by Direction ordinal, so ordinal 3 gives right.
         * zoomAdd and zoomReduce come only from pinches.
         */
        left, leftUp, leftDown, right, rightUp, rightDown, up, down, zoomAdd, zoomReduce
    }

    enum PtzZoomState {
        start, zooming, end
    }

    /** bStart is true when the move begins and false when it ends. */
    void onPTZControl(int winIndex, PtzOperation oprType, boolean bStart, boolean bLighters);

    /** oprType is null at start and end, when the pinch has no direction. */
    void onPTZZooming(int winIndex, float value, PtzOperation oprType, PtzZoomState state);
}
