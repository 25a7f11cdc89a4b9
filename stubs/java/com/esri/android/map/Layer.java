/*
 * Keeps only the link to its MapView and refresh, far less than the engine's Layer.
 */
package com.esri.android.map;

/**
 * Stand-in for the map engine's Layer: something drawn on a MapView, which it knows once added.
 */
public abstract class Layer {
    MapView mapView;

    protected void refresh() {
        if (mapView != null) {
            mapView.invalidate();
        }
    }
}
