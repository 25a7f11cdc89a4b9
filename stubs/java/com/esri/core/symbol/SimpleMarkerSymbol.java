package com.esri.core.symbol;

/**
 * Stand-in for the map engine's SimpleMarkerSymbol: a point drawn as a filled shape of a size.
 */
public class SimpleMarkerSymbol extends Symbol {

    public enum STYLE {
        CIRCLE
    }

    private final int size;

    /**
     * Style is dropped; the library keeps it.
     */
    public SimpleMarkerSymbol(int color, int size, STYLE style) {
        super(color);
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
