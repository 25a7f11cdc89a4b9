package com.esri.core.symbol;

/**
 * Stand-in for the map engine's SimpleLineSymbol: a line of a colour and width.
 */
public class SimpleLineSymbol extends Symbol {

    public enum STYLE {
        SOLID
    }

    private final float width;

    public SimpleLineSymbol(int color, float width) {
        this(color, width, STYLE.SOLID);
    }

    /**
     * Style is dropped here; the library keeps it.
     */
    public SimpleLineSymbol(int color, float width, STYLE style) {
        super(color);
        this.width = width;
    }

    public float getWidth() {
        return width;
    }
}
