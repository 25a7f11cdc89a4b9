package com.esri.core.geometry;

/**
 * Stand-in for the map engine's Polyline: open paths.
 */
public class Polyline extends MultiPath {
    @Override
    public Type getType() {
        return Type.POLYLINE;
    }
}
