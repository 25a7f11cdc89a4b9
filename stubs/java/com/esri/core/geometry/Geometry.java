package com.esri.core.geometry;

/**
 * Stand-in for the map engine's geometry base class: the kind of a shape and whether it is empty.
 */
public abstract class Geometry {

    public enum Type {
        /**
         * The library also has MULTIPOINT.
         */
        POINT, POLYLINE, POLYGON, ENVELOPE
    }

    public abstract Type getType();

    public abstract boolean isEmpty();
}
