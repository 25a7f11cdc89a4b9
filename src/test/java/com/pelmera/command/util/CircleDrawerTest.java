/*
 * Checks that CircleDrawer.drawCircle adds two graphics to a GraphicsLayer: a picture marker at
 * the centre and a ring in the given colour made of 50 two-point segments at the given radius. A
 * radius of 0 must add nothing.
 */
package com.pelmera.command.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.esri.android.map.GraphicsLayer;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polyline;
import com.esri.core.map.Graphic;
import com.esri.core.symbol.PictureMarkerSymbol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircleDrawerTest {

    @Test
    public void drawsCentreMarkerAndRingOfSegments() {
        GraphicsLayer layer = new GraphicsLayer();
        Drawable marker = new ColorDrawable(Color.RED);
        Point centre = new Point(10, 20);
        // The circle has radius 2 around (10, 20), so every ring point must lie 2 units from the
        // centre, and the top point is (10, 22).
        CircleDrawer.drawCircle(centre, 2, layer, marker, Color.BLUE);

        int[] ids = layer.getGraphicIDs();
        // Graphic ids follow the order of adding: the centre marker is added first, then the ring.
        assertEquals(2, ids.length);
        Graphic centreGraphic = layer.getGraphic(ids[0]);
        assertSame(centre, centreGraphic.getGeometry());
        assertSame(marker, ((PictureMarkerSymbol) centreGraphic.getSymbol()).getDrawable());

        Graphic ring = layer.getGraphic(ids[1]);
        assertEquals(Color.BLUE, ring.getSymbol().getColor());
        Polyline line = (Polyline) ring.getGeometry();
        // Each of the 50 paths is one segment between two neighbouring points on the circle, which
        // makes 50 x 2 = 100 points.
        assertEquals(50, line.getPathCount());
        assertEquals(100, line.getPointCount());
        // 第一段自正上方起, 最后一段回到起点
        assertEquals(22, line.getPoint(0).getY(), 1e-9);
        // The last segment ends on the same Point object that starts the first one, so the ring
        // closes exactly.
        assertSame(line.getPoint(0), line.getPoint(99));
        for (int i = 0; i < 100; i++) {
            Point p = line.getPoint(i);
            // Every one of the 100 points must lie at distance 2 from (10, 20), within 1e-9.
            assertEquals(2, Math.hypot(p.getX() - 10, p.getY() - 20), 1e-9);
        }
    }

    @Test
    public void radiusOfZeroDrawsNothingEvenAfterACircle() {
        // A circle is drawn first on a separate layer, so the radius-0 call on a new layer must
        // add nothing even after an earlier circle.
        CircleDrawer.drawCircle(new Point(10, 20), 2, new GraphicsLayer(), new ColorDrawable(Color.RED), Color.BLUE);
        GraphicsLayer layer = new GraphicsLayer();
        CircleDrawer.drawCircle(new Point(30, 40), 0, layer, new ColorDrawable(Color.RED), Color.BLUE);
        assertEquals(0, layer.getGraphicIDs().length);
    }
}
