/*
 * Plain JUnit tests, without Robolectric, of the GeometryUtils helpers: joining ids, reading the
 * first integer in a string, and rebuilding a polygon as a 50-point circle.
 */
package com.pelmera.command.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;

import org.junit.Test;

public class GeometryUtilsTest {

    @Test
    public void joinsIdsAndParsesFirstInt() {
        // Ids are joined with "-", and a single id gives no separator.
        assertEquals("4-7-9", GeometryUtils.join(new long[] {4, 7, 9}));
        assertEquals("5", GeometryUtils.join(new long[] {5}));

        // The first run of digits is read, together with a minus sign right before it. In
        // "ab-12c34" this gives -12, and the later 34 is ignored.
        assertEquals(25, GeometryUtils.parseFirstInt("高温 25℃"));
        assertEquals(-3, GeometryUtils.parseFirstInt("低温 -3℃"));
        assertEquals(-12, GeometryUtils.parseFirstInt("ab-12c34"));
        // A string with no digits must throw IllegalStateException rather than return a default.
        try {
            GeometryUtils.parseFirstInt("无");
            fail("no digits");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void setCircleReplacesPolygonWithFiftyPointRing() {
        Polygon polygon = new Polygon();
        polygon.startPath(new Point(0, 0));
        polygon.lineTo(new Point(1, 1));
        // The 2-point path already in the polygon must be replaced, not appended to, leaving one
        // path of 50 points.
        GeometryUtils.setCircle(new Point(10, 20), 2, polygon);

        assertEquals(1, polygon.getPathCount());
        assertEquals(50, polygon.getPointCount());
        // With radius 2 around (10, 20), point 0 is straight above at (10, 22) and point 25 is
        // half a turn on at (10, 18). Point 1 lies one step of 2π/50 further on, at x = 10 +
        // 2·sin(2π/50) ≈ 10.251, which is to the right of the top.
        assertPoint(10, 22, polygon.getPoint(0));
        assertPoint(10, 18, polygon.getPoint(25));
        // 自正上方起顺时针
        assertEquals(10 + 2 * Math.sin(2 * Math.PI / 50), polygon.getPoint(1).getX(), 1e-9);
    }

    private static void assertPoint(double x, double y, Point p) {
        assertEquals(x, p.getX(), 1e-9);
        assertEquals(y, p.getY(), 1e-9);
    }
}
