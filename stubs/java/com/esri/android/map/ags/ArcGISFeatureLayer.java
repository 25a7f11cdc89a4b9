package com.esri.android.map.ags;

import com.esri.android.map.GraphicsLayer;

/**
 * Stand-in for the map engine's ArcGISFeatureLayer: a graphics layer bound to a feature service
 * layer URL.
 */
public class ArcGISFeatureLayer extends GraphicsLayer {

    public enum MODE {
        ONDEMAND
    }

    private final String url;

    /**
     * Mode is ignored; nothing is fetched.
     */
    public ArcGISFeatureLayer(String url, MODE mode) {
        this.url = url;
    }
}
