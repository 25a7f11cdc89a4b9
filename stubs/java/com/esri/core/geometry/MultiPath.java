package com.esri.core.geometry;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map engine's MultiPath, the base of Polyline and Polygon: paths of points,
 * each begun with startPath and extended with lineTo. Points are numbered across all paths.
 */
public abstract class MultiPath extends Geometry {
    private final List<Point> points = new ArrayList<>();
    private final List<Integer> pathStarts = new ArrayList<>();

    public void startPath(Point point) {
        pathStarts.add(points.size());
        points.add(point);
    }

    public void lineTo(Point point) {
        if (pathStarts.isEmpty()) {
            startPath(point);
        } else {
            points.add(point);
        }
    }

    public int getPointCount() {
        return points.size();
    }

    public Point getPoint(int index) {
        return points.get(index);
    }

    public int getPathCount() {
        return pathStarts.size();
    }

    public int getPathStart(int pathIndex) {
        return pathStarts.get(pathIndex);
    }

    public int getPathEnd(int pathIndex) {
        return pathIndex + 1 < pathStarts.size() ? pathStarts.get(pathIndex + 1) : points.size();
    }

    @Override
    public boolean isEmpty() {
        return points.isEmpty();
    }

    public void setEmpty() {
        points.clear();
        pathStarts.clear();
    }
}
