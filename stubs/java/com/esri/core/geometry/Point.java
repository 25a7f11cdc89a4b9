package com.esri.core.geometry;

/**
 * Stand-in for the map engine's Point: x and y, or empty when created without them.
 */
public class Point extends Geometry {
    private double x = Double.NaN;
    private double y = Double.NaN;

    public Point() {
    }

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    @Override
    public Type getType() {
        return Type.POINT;
    }

    @Override
    public boolean isEmpty() {
        return Double.isNaN(x) || Double.isNaN(y);
    }
}
