package com.esri.core.geometry;

/**
 * Stand-in for the map engine's Polygon: rings, each closed back to its first point.
 */
public class Polygon extends MultiPath {
    @Override
    public Type getType() {
        return Type.POLYGON;
    }
}
