package com.esri.android.map.event;

/**
 * Stand-in for the map engine's single-tap listener: told the screen point of a tap on the map.
 */
public interface OnSingleTapListener {
    void onSingleTap(float x, float y);
}
