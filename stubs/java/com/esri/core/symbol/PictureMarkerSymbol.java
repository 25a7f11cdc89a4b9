package com.esri.core.symbol;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the map engine's PictureMarkerSymbol: a point drawn as a picture, centred on it.
 */
public class PictureMarkerSymbol extends Symbol {
    private final Drawable drawable;

    public PictureMarkerSymbol() {
        this(null);
    }

    public PictureMarkerSymbol(Drawable drawable) {
        super(Color.TRANSPARENT);
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
