/*
 * Draws a circle on a map graphics layer as a picture marker at the centre plus an outline made of
 * 50 points. The last two graphics drawn are kept in static fields shared by all calls.
 */
package com.pelmera.command.util;

import android.graphics.drawable.Drawable;

import com.esri.android.map.GraphicsLayer;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polyline;
import com.esri.core.map.Graphic;
import com.esri.core.symbol.PictureMarkerSymbol;
import com.esri.core.symbol.SimpleLineSymbol;

public class CircleDrawer {

    /**
     * Overwritten on each call, even when the radius is not positive and nothing is added to the
     * layer.
     */
    private static Graphic centreMarkerGraphic;
    private static Graphic outlineGraphic;

    public static void drawCircle(Point centerPt, double radius, GraphicsLayer layer, Drawable drawable,int color) {
        PictureMarkerSymbol pictureMarkerSymbol = new PictureMarkerSymbol(drawable);
        centreMarkerGraphic = new Graphic(centerPt, pictureMarkerSymbol);

        Point[] points = buildCirclePoints(centerPt, radius);
        Polyline circleLine = new Polyline();
        // When the radius is not positive, no outline is built and nothing is drawn.
        if (radius > 0) {
            // Each segment is its own two-point path; for 50 points this gives 49 paths here plus
            // one closing path from the last point back to the first.
            for (int i = 1; i < points.length; i++) {
                circleLine.startPath(points[i - 1]);
                circleLine.lineTo(points[i]);
            }
            circleLine.startPath(points[points.length - 1]);
            circleLine.lineTo(points[0]);
            // The outline is solid and 2 units wide in the caller's colour.
            SimpleLineSymbol lineSymbol = new SimpleLineSymbol(color, 2, SimpleLineSymbol.STYLE.SOLID);
            outlineGraphic = new Graphic(circleLine, lineSymbol);
            layer.addGraphics(new Graphic[] { centreMarkerGraphic, outlineGraphic });
        }
    }

    private static Point[] buildCirclePoints(Point center, double radius) {
        int iterations = 50;
        double phi = 2.0D * Math.PI;
        Point[] points = new Point[iterations];
        // Points start at the top and go clockwise, because sin drives x and cos drives y. With
        // centre (0,0) and radius 10, i=0 gives (0,10), and i=1 (theta about 0.1257) gives about
        // (1.25,9.92).
        for (double i = 0.0D; i < iterations; i += 1.0D) {
            double theta = phi * i / iterations;
            double xOffsetUnit = Math.sin(theta);
            double yOffsetUnit = Math.cos(theta);
            double x = center.getX() + xOffsetUnit * radius;
            double y = center.getY() + yOffsetUnit * radius;
            points[((int)i)] = new Point(x, y);
        }
        return points;
    }
}
