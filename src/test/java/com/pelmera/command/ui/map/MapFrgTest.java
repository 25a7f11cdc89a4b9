/*
 * Exercises the map tab of MainAct with layers served by a ParkServer on port 7070. setUp waits
 * for the weather tab's answers, switches to the map tab and keeps the fragment, the MapView and
 * its first GraphicsLayer, where results are read from. search works the SearchPopup's tag chips
 * and query button and waits for the loading dialog to close, so the layer is only read after the
 * queries end. tap turns a map point into screen coordinates and sends a down/up pair to open
 * callouts; detail screens are then started from the callout and built from the captured intent.
 * Native graphics mode gives symbol bitmaps real pixels for colour checks.
 */
package com.pelmera.command.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.esri.android.map.GraphicsLayer;
import com.esri.android.map.MapView;
import com.esri.core.geometry.MultiPath;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polyline;
import com.esri.core.map.FeatureResult;
import com.esri.core.map.Graphic;
import com.esri.core.symbol.PictureMarkerSymbol;
import com.esri.core.symbol.SimpleFillSymbol;
import com.esri.core.symbol.SimpleMarkerSymbol;
import com.pelmera.command.R;
import com.pelmera.command.TestUtil;
import com.pelmera.command.ui.main.MainAct;
import com.pelmera.command.ui.map.next.HarmfulGasAct;
import com.pelmera.command.ui.map.next.MainDeviceAct;
import com.pelmera.command.ui.map.next.MeteorologicalStationAct;
import com.pelmera.command.ui.map.next.PipelineAct;
import com.pelmera.command.ui.map.next.RiskArticleAct;
import com.pelmera.command.ui.map.next.SewageAct;
import com.pelmera.command.ui.map.next.StorageTankDistrictAct;
import com.pelmera.command.ui.map.next.StorageTankItemAct;
import com.pelmera.command.ui.map.next.SuppliesAct;
import com.pelmera.command.ui.video.PlayOnlineActivity;
import com.pelmera.command.util.CircleDrawer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import park.ParkServer;

/** The map tab in the main screen, against the replacement server's map layers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapFrgTest {
    // SearchPopup tag positions
    private static final int TANK = 0, STATION = 1, TANK_AREA = 2, DEVICE = 3, HIGH_POINT = 4, CAMERA = 5,
            PIPE = 6, WAREHOUSE = 7, SEWAGE = 8, GAS = 9, SUPPLIES = 10;

    private ParkServer server;
    private MainAct main;
    private MapFrg frg;
    private MapView map;
    /**
     * Layer 0 of the map, which every assertion treats as the layer holding the drawn results.
     */
    private GraphicsLayer layer;

    @Before
    public void setUp() throws Exception {
        server = ParkServer.start(7070);
        main = Robolectric.buildActivity(MainAct.class).setup().get();
        // the weather tab opens first; its answers are let in before the tab is left
        TestUtil.waitFor(() -> ((TextView) main.findViewById(R.id.tv_temperature)).length() > 0
                && ((ViewGroup) main.findViewById(R.id.hs_weather_trend)).getChildCount() > 0);
        // The tab switch runs as posted work, so the looper is idled before main_container is
        // asked for the map fragment.
        main.findViewById(R.id.main_tab_map).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        frg = (MapFrg) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        map = (MapView) main.findViewById(R.id.map_view);
        // The cast fails if layer 0 is not a GraphicsLayer.
        layer = (GraphicsLayer) map.getLayers()[0];
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the popup (by the search button unless it is open), toggles the tags and queries. */
    private void search(int... tags) {
        // The search button is clicked only when no popup is showing: the latest popup is null
        // before the first search and a dismissed one after it.
        if (shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null
                || !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()) {
            main.findViewById(R.id.map_bt_search).performClick();
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ViewGroup flow = (ViewGroup) popup.getContentView().findViewById(R.id.pop_tag_flow);
        for (int tag : tags) {
            // Clicking a chip picks its category; tags are chip positions in the flow, as the
            // constants list them.
            flow.getChildAt(tag).performClick();
        }
        popup.getContentView().findViewById(R.id.pop_bt_query).performClick();
        // Clicking the same chips again after the query unpicks them, so the next search starts
        // with nothing picked instead of adding these categories to it.
        for (int tag : tags) {
            flow.getChildAt(tag).performClick();
        }
        // Sending the query closes the popup.
        assertFalse(popup.isShowing());
        // Waits for the query's loading dialog to close; getLatestDialog must not be null here, so
        // a query that showed no dialog would stop this helper.
        TestUtil.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Idled once more, so drawing posted at the end of the query has run before graphics are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Graphic> graphics() {
        List<Graphic> out = new ArrayList<>();
        // Tests index into this list, so they rely on getGraphicIDs giving the graphics in the
        // order they were drawn.
        for (int id : layer.getGraphicIDs()) {
            out.add(layer.getGraphic(id));
        }
        return out;
    }

    private static Point anchor(Graphic g) {
        // Points anchor at themselves and MultiPath shapes at their first vertex, so a tap lands
        // on the shape's outline; any other geometry type makes the cast throw.
        return g.getGeometry() instanceof Point ? (Point) g.getGeometry() : ((MultiPath) g.getGeometry()).getPoint(0);
    }

    private void tap(Point mapPoint) {
        Point p = map.toScreenPoint(mapPoint);
        // Both events share the down time t, and the up comes 50 ms later, a short press well
        // under the long-press timeout.
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, (float) p.getX(), (float) p.getY(), 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, (float) p.getX(), (float) p.getY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) map.findViewById(id)).getText().toString();
    }

    private static int centreColour(Graphic g) {
        Bitmap bitmap = ((BitmapDrawable) ((PictureMarkerSymbol) g.getSymbol()).getDrawable()).getBitmap();
        // The centre pixel of the marker bitmap is taken as the marker's colour.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void pickedCategoriesAreDrawnWithTheirSymbolsCountedAndFitted() {
        // Two categories are picked together; the expected result is two camera points and two
        // tank-area polygons, four graphics in all.
        search(CAMERA, TANK_AREA);

        List<Graphic> drawn = graphics();
        assertEquals(4, drawn.size());
        int cameras = 0;
        for (Graphic g : drawn) {
            if (g.getGeometry() instanceof Point) {
                cameras++;
                // tcid records the category type the graphic was drawn for: 4 for cameras and 19
                // for tank areas, as in the type table of the detail test.
                assertEquals(4, g.getAttributes().get("tcid"));
                // TYPE 1 is the red camera, TYPE 2 the blue one, both at half size
                boolean red = g.getAttributes().get("UNIT_CODE").equals("4-01");
                assertEquals(red ? Color.rgb(0xe5, 0x39, 0x35) : Color.rgb(0x21, 0x6b, 0xf3), centreColour(g));
                assertEquals(24, ((PictureMarkerSymbol) g.getSymbol()).getDrawable().getIntrinsicWidth());
            } else {
                assertEquals(19, g.getAttributes().get("tcid"));
                assertTrue(g.getSymbol() instanceof SimpleFillSymbol);
            }
        }
        assertEquals(2, cameras);
        // The latest toast is a count as plain digits; both categories have two features, so it
        // reads "2" whichever query toasted last.
        assertEquals("2", ShadowToast.getTextOfLatestToast());

        // a new search replaces the drawn results and fits the map to them inside a padding of 100
        search(SUPPLIES);
        drawn = graphics();
        assertEquals(2, drawn.size());
        // Supplies carry tcid 27 and a yellow-green marker.
        assertEquals(27, drawn.get(0).getAttributes().get("tcid"));
        assertEquals(Color.rgb(0xcd, 0xdc, 0x39), centreColour(drawn.get(0)));
        Point a = map.toScreenPoint((Point) drawn.get(0).getGeometry());
        Point b = map.toScreenPoint((Point) drawn.get(1).getGeometry());
        // With a padding of 100 on every side, 200 pixels come off the view's width and off its
        // height; a 480-pixel-wide view leaves 280.
        double w = map.getWidth() - 200, h = map.getHeight() - 200;
        double dx = Math.abs(a.getX() - b.getX()), dy = Math.abs(a.getY() - b.getY());
        // Within one pixel, the two points fit inside that area.
        assertTrue(dx <= w + 1 && dy <= h + 1);
        // They also fill it along at least one axis, which shows the extent was scaled to fit and
        // not merely panned.
        assertTrue(Math.abs(dx - w) < 1 || Math.abs(dy - h) < 1);
        // Their midpoint is within one pixel of the view centre, so the fit is centred.
        assertEquals(map.getWidth() / 2.0, (a.getX() + b.getX()) / 2, 1);
        assertEquals(map.getHeight() / 2.0, (a.getY() + b.getY()) / 2, 1);
    }

    @Test
    public void tappingAFeatureShowsItsCalloutAndTappingNothingHidesIt() {
        search(SUPPLIES);
        Graphic first = graphics().get(0);
        // The first drawn supplies feature is 27-01, the one whose name and code the callout
        // should show.
        assertEquals("27-01", first.getAttributes().get("UNIT_CODE"));

        tap(anchor(first));
        assertTrue(map.getCallout().isShowing());
        assertEquals("东区应急物资库", text(R.id.tv_name));
        assertEquals("QY001", text(R.id.tv_information));
        assertEquals(View.VISIBLE, map.findViewById(R.id.tv_name).getVisibility());

        // A point five pixels in from the bottom-left corner, which the test expects to hold no
        // feature.
        Point corner = map.toMapPoint(5, map.getHeight() - 5);
        tap(corner);
        assertFalse(map.getCallout().isShowing());
    }

    /** Each category's circle is drawn where the search was centred, not at an earlier result. */
    @Test
    public void aroundSearchQueriesInsideTheCircleAndOpensTheSingleResult() {
        search(CAMERA);
        Graphic camera = graphics().get(0);
        Point at = (Point) camera.getGeometry();
        tap(at);
        assertTrue(map.getCallout().isShowing());

        // The around button closes the callout and sets searchAround, so the next search is
        // centred on the tapped camera.
        map.findViewById(R.id.bt_around).performClick();
        assertTrue(frg.searchAround);
        assertFalse(map.getCallout().isShowing());
        search(STATION, CAMERA);
        // The flag holds for one search only and is cleared by it.
        assertFalse(frg.searchAround);

        // per category: a marker at the tapped point and a 50-segment outline, then the one result inside
        List<Graphic> drawn = graphics();
        // Each of the two categories draws three graphics, so index i is the centre marker, i+1
        // the outline and i+2 the single result inside: six in all.
        assertEquals(6, drawn.size());
        for (int i = 0; i < 6; i += 3) {
            Point centre = (Point) drawn.get(i).getGeometry();
            assertEquals(at.getX(), centre.getX(), 0.0001);
            assertEquals(at.getY(), centre.getY(), 0.0001);
            assertEquals(50, ((Polyline) drawn.get(i + 1).getGeometry()).getPathCount());
        }
        // Results follow the order the categories were drawn: the station's 2-01 first, then the
        // camera's 4-01.
        assertEquals("2-01", drawn.get(2).getAttributes().get("UNIT_CODE"));
        assertEquals("4-01", drawn.get(5).getAttributes().get("UNIT_CODE"));
        // Here the count toast reads "1", one result in the last query.
        assertEquals("1", ShadowToast.getTextOfLatestToast());
        // a query that finds one feature opens its callout
        assertTrue(map.getCallout().isShowing());
        assertEquals("罐区东门摄像机", text(R.id.tv_name));

        // the next search is a plain one again
        search(CAMERA);
        // Only the two cameras are drawn, with no circle graphics.
        assertEquals(2, graphics().size());
    }

    @Test
    public void serverDownEndsLoadingAndDrawsNothing() {
        // Stopped before searching, so every query in the search fails.
        server.stop();
        // The toast count is taken first, so the test can show the failed queries added no toast.
        int toasts = ShadowToast.shownToastCount();
        search(CAMERA, PIPE);
        // The loading dialog is closed even though both queries failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, graphics().size());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void detailOpensEachTypesScreenAndItsBackClosesIt() {
        // Each row holds the tag, the detail activity, the ids of its number and name views and
        // the expected name; the station row has only the first two, so only its title and back
        // button are checked.
        Object[][] screens = {
                {TANK, StorageTankItemAct.class, R.id.de_num, R.id.de_name, "T-101苯储罐"},
                {STATION, MeteorologicalStationAct.class},
                {TANK_AREA, StorageTankDistrictAct.class, R.id.cgq_num, R.id.cgq_name, "一号储罐区"},
                {DEVICE, MainDeviceAct.class, R.id.zz_num, R.id.zz_name, "常减压装置"},
                {PIPE, PipelineAct.class, R.id.gd_num, R.id.gd_name, "苯乙烯输送管线"},
                {WAREHOUSE, RiskArticleAct.class, R.id.wx_num, R.id.wx_name, "甲类危险品仓库"},
                {SEWAGE, SewageAct.class, R.id.ws_num, R.id.ws_wz, "园区污水处理厂进口"},
                {GAS, HarmfulGasAct.class, R.id.dh_num, R.id.dh_name, "常减压装置"},
                {SUPPLIES, SuppliesAct.class, R.id.wz_num, R.id.wz_gw, "消防队值班室"},
        };
        for (Object[] s : screens) {
            int tag = (Integer) s[0];
            Intent intent = openDetail(tag);
            assertEquals(((Class<?>) s[1]).getName(), intent.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity detail = Robolectric.buildActivity((Class<Activity>) s[1], intent).setup().get();
            if (s.length > 2) {
                // The type number for each tag position, in the order of the constants; the first
                // feature's number is that type plus "-01", so TANK_AREA gives 19 and "19-01".
                String type = String.valueOf(new int[]{18, 2, 19, 16, 7, 4, 9, 15, 6, 26, 27}[tag]);
                assertEquals(type + "-01", ((TextView) detail.findViewById((Integer) s[2])).getText().toString());
                assertEquals(s[4], ((TextView) detail.findViewById((Integer) s[3])).getText().toString());
            }
            // Every detail screen has the same toolbar title, and its left button must finish the
            // screen.
            assertEquals("详细", ((TextView) detail.findViewById(R.id.toolbar_title)).getText().toString());
            detail.findViewById(R.id.toolbar_left).performClick();
            assertTrue(detail.isFinishing());
        }

        // Cameras and high points open the video player instead, with the channel passed in
        // CHANNEID; only the high point also passes SPWZ.
        Intent camera = openDetail(CAMERA);
        assertEquals(PlayOnlineActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("1000001$1$0$0", camera.getStringExtra("CHANNEID"));
        assertNull(camera.getStringExtra("SPWZ"));
        Intent high = openDetail(HIGH_POINT);
        assertEquals(PlayOnlineActivity.class.getName(), high.getComponent().getClassName());
        assertEquals("1000003$1$0$0", high.getStringExtra("CHANNEID"));
        assertEquals("高点监控", high.getStringExtra("SPWZ"));
    }

    /** Searches one category, taps its first feature and clicks 详细; the intent started. */
    private Intent openDetail(int tag) {
        search(tag);
        tap(anchor(graphics().get(0)));
        assertTrue(map.getCallout().isShowing());
        map.findViewById(R.id.bt_xiangqing).performClick();
        // getNextStartedActivity takes the intent off the queue, so each call sees only the start
        // it caused.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void showLoadingShowsTheWaitDialogAndTheQuerysEndHidesIt() {
        TestUtil.assertLoadingShowsAndHides(frg);
    }

    /** Points of a type without its own symbol, and cameras of another TYPE, get the plain marker. */
    @Test
    public void pointsWithoutTheirOwnSymbolAreDrawnWithThePlainMarker() {
        // Two passes, types 4 and 18, each with a point whose TYPE is " " and one whose TYPE is
        // "3"; the assertions expect all four to get the plain marker.
        for (int type : new int[]{4, 18}) {
            List<Graphic> points = new ArrayList<>();
            for (String cameraType : new String[]{" ", "3"}) {
                Map<String, Object> attrs = new HashMap<>();
                attrs.put("TYPE", cameraType);
                points.add(new Graphic(new Point(120.93, 31.93), null, attrs));
            }
            // drawResults is called directly with a hand-built FeatureResult, so no request to the
            // server is involved.
            new FeatureQueryTask(false, type, null, main, frg, layer, map).drawResults(new FeatureResult(points));
        }
        List<Graphic> drawn = graphics();
        assertEquals(4, drawn.size());
        for (Graphic g : drawn) {
            assertTrue(g.getSymbol() instanceof SimpleMarkerSymbol);
        }
        // The last graphic comes from the second pass, so its tcid is the type passed in, 18.
        assertEquals(18, drawn.get(3).getAttributes().get("tcid"));
    }

    @Test
    public void tapFindsTheFeatureWhenALaterLayerHasNothingThere() {
        // An empty graphics layer is added after layer 0, and the tap must still reach the feature
        // drawn below it.
        map.addLayer(new GraphicsLayer());
        search(SUPPLIES);
        tap(anchor(graphics().get(0)));
        assertTrue(map.getCallout().isShowing());
        assertEquals("东区应急物资库", text(R.id.tv_name));
    }

    /** The search circle's graphics carry no tcid. */
    @Test
    public void detailOnTheSearchCircleDoesNothing() {
        search(CAMERA);
        Point free = map.toMapPoint(40, 40);
        // A circle is drawn on the results layer 40 pixels in from the top-left, a spot the test
        // takes to be clear of results.
        CircleDrawer.drawCircle(free, 0.0045, layer, main.getResources().getDrawable(R.mipmap.wz), Color.BLUE);
        // Tapping the circle's centre still opens a callout.
        tap(free);
        assertTrue(map.getCallout().isShowing());
        map.findViewById(R.id.bt_xiangqing).performClick();
        // The detail button then starts nothing, because the circle's graphics have no tcid.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void tankDetailShowsAnAbsentValueBlank() {
        search(TANK);
        Graphic tank = graphics().get(0);
        // One attribute is set to null and another removed, so both kinds of absent value are
        // covered.
        tank.getAttributes().put("DES", null);
        tank.getAttributes().remove("WZZT");
        tap(anchor(tank));
        map.findViewById(R.id.bt_xiangqing).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(StorageTankItemAct.class, intent).setup().get();
        assertEquals("T-101苯储罐", ((TextView) detail.findViewById(R.id.de_name)).getText().toString());
        // Both absent values show as an empty string.
        assertEquals("", ((TextView) detail.findViewById(R.id.de_des)).getText().toString());
        assertEquals("", ((TextView) detail.findViewById(R.id.de_state)).getText().toString());
    }
}
