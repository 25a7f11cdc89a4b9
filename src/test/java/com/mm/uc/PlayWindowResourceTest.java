/*
 * Tests PlayWindowResource, which reads play-window styling from attributes and applies it to
 * views. The styling covers sizes in dp, dip, sp or bare pixels, flags, scaling and colours given
 * as strings or resource names. The tests also cover CellWindowPosition, which gives each cell's
 * rectangle in the 1, 4, 6, 8, 9 and 16 cell layouts. The tests pin hdpi so that unit conversions
 * yield fixed numbers. Every resource comes from one XML element written as text.
 */
package com.mm.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.Xml;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class PlayWindowResourceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * next() moves the parser onto the start tag, so asAttributeSet sees that element's
     * attributes.
     */
    private PlayWindowResource resource(String attrs) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<v " + attrs + "/>"));
        parser.next();
        return new PlayWindowResource(context, Xml.asAttributeSet(parser));
    }

    private static int background(View v) {
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void readsSizesByTheirUnitsAtTheScreenDensity() throws Exception {
        // hdpi: density 1.5, densityDpi 240, scaledDensity 1.5
        PlayWindowResource res = resource("DH_Toolbar_Height=\"3dip\" DH_ImageBtn_Gap=\"3dp\""
                + " DH_Toolbar_TextSize=\"12sp\" DH_Text_PaddingLeft=\"7\" DH_ImageBtn_PaddingRight=\"wide\""
                + " Open_Image_Scaling=\"0.5\" Win_MoveFlag=\"1\" Win_ToolbarPos=\"TOP\" DH_Toolbar_TextMarquee=\"0\"");
        // 3dip × 1.5 = 4.5, and the toolbar height reports it as 5; the 3dp gap, also 4.5, reports
        // 4.
        assertEquals(5, res.getToolbarHeight());
        assertEquals(4, res.getImageBtnGap());
        // A bare number is taken as pixels, and a non-numeric value such as "wide" gives 0.
        assertEquals(7, res.getTextPaddingLeft());
        assertEquals(0, res.getImageBtnPaddingRight());
        assertEquals(0.5, res.getOpenImageScaling(), 0);
        assertEquals(1, res.getWindowMoveFlag());
        // "TOP" sets the toolbar position flag, and a marquee value of "0" turns scrolling text
        // off.
        assertTrue(res.getToolbarPosFlag());
        assertFalse(res.isToolbarTextMarquee());
        TextView text = new TextView(context);
        res.setToolbarProperty(text);
        // 12sp × scaled density 1.5 gives 18 px.
        assertEquals(18f, text.getTextSize(), 0);

        PlayWindowResource defaults = resource("Open_Image_Scaling=\"half\"");
        // With nothing given, the toolbar height is 22 and the text size ends up 12 px, while an
        // unparseable scaling such as "half" reads as 0.
        assertEquals(22, defaults.getToolbarHeight());
        assertEquals(0.0, defaults.getOpenImageScaling(), 0);
        assertEquals(0, defaults.getWindowMoveFlag());
        assertFalse(defaults.getToolbarPosFlag());
        assertTrue(defaults.isToolbarTextMarquee());
        defaults.setToolbarProperty(text);
        assertEquals(12f, text.getTextSize(), 0);
    }

    @Test
    public void setsTextSizesGivenInPixelsAsPixelsAndReadsFractionalDp() throws Exception {
        TextView text = new TextView(context);
        // A dimen resource name resolves to 30 px and is applied as pixels with no second scaling
        // by 1.5.
        resource("DH_Toolbar_TextSize=\"dimen/x30\"").setToolbarProperty(text);
        assertEquals(30f, text.getTextSize(), 0);
        resource("DH_Toolbar_TextSize=\"8dp\"").setToolbarProperty(text);
        assertEquals(12f, text.getTextSize(), 0);
        // 2.5dip × 1.5 = 3.75, applied as 4 px; for the height, 1.5dp gives 2.25, read as 2.
        resource("DH_Toolbar_TextSize=\"2.5dip\"").setToolbarProperty(text);
        assertEquals(4f, text.getTextSize(), 0);
        assertEquals(2, resource("DH_Toolbar_Height=\"1.5dp\"").getToolbarHeight());
    }

    @Test
    public void readsColoursAsColourStringsOrResourceNames() throws Exception {
        PlayWindowResource res = resource("CellBorderColor=\"#80112233\" DH_Toolbar_TextColor=\"#112233\""
                + " Normal_SurfaceBG=\"color/colorPrimaryDark\" Focus_SurfaceBG=\"#00FF00\" PlayWinBG=\"blue\"");
        // An eight-digit colour keeps its alpha, and a six-digit one becomes opaque, 0xFF112233.
        assertEquals(0x80112233, res.getCellBorderColor());
        TextView text = new TextView(context);
        res.setToolbarProperty(text);
        assertEquals(0xFF112233, text.getCurrentTextColor());
        View v = new View(context);
        res.setSurfaceNormalBackground(v);
        // A "color/name" value resolves through resources to 0xFF1565C0.
        assertEquals(0xFF1565C0, background(v));
        res.setSurfaceFocusBackground(v);
        assertEquals(Color.GREEN, background(v));
        res.setPlayWinBackground(v);
        // The word "blue" gives light grey rather than blue, and the unset toolbar background is
        // grey.
        assertEquals(Color.LTGRAY, background(v));
        res.setToolbarNormalBackground(v);
        assertEquals(Color.GRAY, background(v));

        // A malformed five-digit colour falls back to rgb(0x38, 0x95, 0xfd).
        assertEquals(Color.rgb(0x38, 0x95, 0xfd), resource("CellBorderColor=\"#12345\"").getCellBorderColor());
        assertEquals(0xFF1565C0, resource("CellBorderColor=\"color/colorPrimaryDark\"").getCellBorderColor());
    }

    @Test
    public void placesEachLayoutsCells() {
        Rect page = new Rect(0, 0, 300, 300);
        Rect one = new CellWindowPosition(1).getCellWindowRect(5, page);
        // A single-cell layout returns a rectangle equal to the page but as a new object, so
        // changing it leaves the page alone.
        assertEquals(page, one);
        assertNotSame(page, one);
        // On a 101-pixel page the split falls at 50, and the last cell of a 2×2 grid runs to the
        // far edge, 101; index 4 is out of range and gives null.
        assertEquals(new Rect(50, 50, 101, 101), new CellWindowPosition(4).getCellWindowRect(3, new Rect(0, 0, 101, 101)));
        assertNull(new CellWindowPosition(4).getCellWindowRect(4, page));
        // In the 6 layout on a 3×3 grid of 100, cell 0 takes the top-left 2×2 block, cell 2 is the
        // middle of the right column and cell 4 the middle of the bottom row.
        assertEquals(new Rect(0, 0, 200, 200), new CellWindowPosition(6).getCellWindowRect(0, page));
        assertEquals(new Rect(200, 100, 300, 200), new CellWindowPosition(6).getCellWindowRect(2, page));
        assertEquals(new Rect(100, 200, 200, 300), new CellWindowPosition(6).getCellWindowRect(4, page));
        assertEquals(new Rect(100, 100, 200, 200), new CellWindowPosition(9).getCellWindowRect(4, page));
        // Index 9 in the 9 layout gives an empty rectangle, not null.
        assertEquals(new Rect(), new CellWindowPosition(9).getCellWindowRect(9, page));
        Rect big = new Rect(0, 0, 400, 400);
        // In the 8 layout on a 4×4 grid of 100, cell 0 spans 3×3, cell 3 is third in the right
        // column and cell 5 second in the bottom row.
        assertEquals(new Rect(0, 0, 300, 300), new CellWindowPosition(8).getCellWindowRect(0, big));
        assertEquals(new Rect(300, 200, 400, 300), new CellWindowPosition(8).getCellWindowRect(3, big));
        assertEquals(new Rect(100, 300, 200, 400), new CellWindowPosition(8).getCellWindowRect(5, big));
        assertEquals(new Rect(200, 100, 300, 200), new CellWindowPosition(16).getCellWindowRect(6, big));
        assertEquals(new Rect(300, 300, 400, 400), new CellWindowPosition(16).getCellWindowRect(15, big));
        // A 2-cell layout is not handled and gives null.
        assertNull(new CellWindowPosition(2).getCellWindowRect(0, page));
    }

    @Test
    public void placesEachLayoutsCellsInsideAWindowNotAtTheOrigin() {
        Rect page = new Rect(30, 60, 330, 360);
        // Offsets are added to each cell: the centre cell of (30, 60, 330, 360) lies at 30 + 100
        // and 60 + 100.
        assertEquals(new Rect(130, 160, 230, 260), new CellWindowPosition(9).getCellWindowRect(4, page));
        assertEquals(new Rect(30, 60, 230, 260), new CellWindowPosition(6).getCellWindowRect(0, page));
        assertEquals(new Rect(230, 160, 330, 260), new CellWindowPosition(6).getCellWindowRect(2, page));
        Rect big = new Rect(30, 60, 430, 460);
        assertEquals(new Rect(30, 60, 330, 360), new CellWindowPosition(8).getCellWindowRect(0, big));
        assertEquals(new Rect(330, 260, 430, 360), new CellWindowPosition(8).getCellWindowRect(3, big));
        assertEquals(new Rect(230, 160, 330, 260), new CellWindowPosition(16).getCellWindowRect(6, big));
        assertEquals(new Rect(330, 360, 430, 460), new CellWindowPosition(16).getCellWindowRect(15, big));
    }
}
