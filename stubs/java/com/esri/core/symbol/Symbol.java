package com.esri.core.symbol;

/**
 * Stand-in for the map engine's Symbol: how a graphic is drawn; its colour.
 */
public abstract class Symbol {
    private final int color;

    protected Symbol(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
