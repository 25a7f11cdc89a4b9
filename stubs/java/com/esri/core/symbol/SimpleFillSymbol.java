package com.esri.core.symbol;

/**
 * Stand-in for the map engine's SimpleFillSymbol: an area filled with a colour.
 */
public class SimpleFillSymbol extends Symbol {
    public SimpleFillSymbol(int color) {
        super(color);
    }
}
