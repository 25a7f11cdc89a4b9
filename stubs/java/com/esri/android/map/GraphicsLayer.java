/*
 * Holds its graphics only in memory and leaves all drawing to MapView.onDraw, where the engine's
 * layer renders itself. Hit tests work in screen pixels from MapView.toScreenPoint, so they find
 * nothing until the layer has been added to a MapView.
 */
package com.esri.android.map;

import android.graphics.drawable.Drawable;

import com.esri.core.geometry.Geometry;
import com.esri.core.geometry.MultiPath;
import com.esri.core.geometry.Point;
import com.esri.core.map.Graphic;
import com.esri.core.symbol.PictureMarkerSymbol;
import com.esri.core.symbol.SimpleMarkerSymbol;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the map engine's GraphicsLayer: graphics kept under ids in drawing order, and a
 * hit test in screen pixels of the MapView the layer is on.
 */
public class GraphicsLayer extends Layer {
    private final Map<Integer, Graphic> graphics = new LinkedHashMap<>();
    private int nextId = 1;

    public int addGraphic(Graphic graphic) {
        if (graphic == null) {
            return -1;
        }
        int id = nextId++;
        graphics.put(id, graphic);
        refresh();
        return id;
    }

    public int[] addGraphics(Graphic[] graphics) {
        int[] ids = new int[graphics.length];
        for (int i = 0; i < graphics.length; i++) {
            ids[i] = addGraphic(graphics[i]);
        }
        return ids;
    }

    public Graphic getGraphic(int id) {
        return graphics.get(id);
    }

    /** All graphic ids, in drawing order. */
    public int[] getGraphicIDs() {
        int[] ids = new int[graphics.size()];
        int i = 0;
        for (int id : graphics.keySet()) {
            ids[i++] = id;
        }
        return ids;
    }

    /**
     * Ids of up to max graphics drawn within tolerance pixels of the screen point (x, y), the
     * top-most first. A point graphic covers its marker's size around the point.
     */
    public int[] getGraphicIDs(float x, float y, int tolerance, int max) {
        List<Integer> hits = new ArrayList<>();
        if (mapView != null) {
            int[] ids = getGraphicIDs();
            for (int i = ids.length - 1; i >= 0 && hits.size() < max; i--) {
                if (hits(graphics.get(ids[i]), x, y, tolerance)) {
                    hits.add(ids[i]);
                }
            }
        }
        int[] result = new int[hits.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = hits.get(i);
        }
        return result;
    }

    public void removeAll() {
        graphics.clear();
        refresh();
    }

    private boolean hits(Graphic graphic, float x, float y, int tolerance) {
        Geometry geometry = graphic.getGeometry();
        if (geometry instanceof Point) {
            Point p = mapView.toScreenPoint((Point) geometry);
            if (p.isEmpty()) {
                return false;
            }
            double halfW = 0;
            double halfH = 0;
            if (graphic.getSymbol() instanceof PictureMarkerSymbol) {
                Drawable d = ((PictureMarkerSymbol) graphic.getSymbol()).getDrawable();
                if (d != null) {
                    halfW = d.getIntrinsicWidth() / 2.0;
                    halfH = d.getIntrinsicHeight() / 2.0;
                }
            } else if (graphic.getSymbol() instanceof SimpleMarkerSymbol) {
                halfW = halfH = ((SimpleMarkerSymbol) graphic.getSymbol()).getSize() / 2.0;
            }
            return Math.abs(x - p.getX()) <= halfW + tolerance && Math.abs(y - p.getY()) <= halfH + tolerance;
        }
        if (!(geometry instanceof MultiPath)) {
            return false;
        }
        MultiPath path = (MultiPath) geometry;
        boolean closed = geometry.getType() == Geometry.Type.POLYGON;
        boolean inside = false;
        for (int p = 0; p < path.getPathCount(); p++) {
            int start = path.getPathStart(p);
            int end = path.getPathEnd(p);
            for (int i = start; i < end; i++) {
                int j = i + 1 < end ? i + 1 : start;
                if (j == start && !closed) {
                    break;
                }
                Point a = mapView.toScreenPoint(path.getPoint(i));
                Point b = mapView.toScreenPoint(path.getPoint(j));
                if (a.isEmpty() || b.isEmpty()) {
                    return false;
                }
                if (distance(x, y, a, b) <= tolerance) {
                    return true;
                }
                if ((a.getY() > y) != (b.getY() > y)
                        && x < (b.getX() - a.getX()) * (y - a.getY()) / (b.getY() - a.getY()) + a.getX()) {
                    inside = !inside;
                }
            }
        }
        return closed && inside;
    }

    private static double distance(float x, float y, Point a, Point b) {
        double dx = b.getX() - a.getX();
        double dy = b.getY() - a.getY();
        double len = dx * dx + dy * dy;
        double t = len == 0 ? 0 : Math.max(0, Math.min(1, ((x - a.getX()) * dx + (y - a.getY()) * dy) / len));
        return Math.hypot(x - (a.getX() + t * dx), y - (a.getY() + t * dy));
    }
}
