/*
 * Checks the weather tab of the main screen: the current reading fields, the five-day trend rows
 * and the two-line high/low chart, all filled from a ParkServer on port 7070. Each test builds
 * MainAct, whose first tab is the weather fragment, and openWeatherTab waits until both the
 * reading and the trend are on screen before anything is asserted. Other tests feed a not-OK
 * forecast straight into onFutureSuccess, reopen the screen with the server stopped so only what
 * the first visit stored can be shown, and check the loading dialog. The server is started before
 * every test and stopped after it, so each test starts with the server up.
 */
package com.pelmera.command.ui.home.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.d.b.f;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.pelmera.command.R;
import com.pelmera.command.TestUtil;
import com.pelmera.command.base.MyApp;
import com.pelmera.command.bean.WeatherTrendEntity;
import com.pelmera.command.ui.main.MainAct;
import com.pelmera.command.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import park.ParkServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherFrgTest {
    /**
     * Set to null by a test that stops the server itself, so stopServer does not stop it a second
     * time.
     */
    private ParkServer server;

    @Before
    public void startServer() throws Exception {
        server = ParkServer.start(7070);
    }

    @After
    public void stopServer() {
        // Null only after nextVisitWithServerDownShowsCachedReadingAndTrend has already stopped
        // the server.
        if (server != null) {
            server.stop();
        }
    }

    private static String text(Activity act, int id) {
        // The cast throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static LinearLayout trend(Activity act) {
        // The trend container, whose children are the day rows and the separators between them.
        return (LinearLayout) act.findViewById(R.id.hs_weather_trend);
    }

    /** The main screen opens on the weather tab; waits until both answers are shown. */
    private static MainAct openWeatherTab() {
        // setup() takes the activity through create, start and resume, so the weather fragment is
        // attached before waiting begins.
        final MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        // Both conditions are needed, because a filled temperature says nothing about whether the
        // trend rows have been added yet.
        TestUtil.waitFor(() -> text(act, R.id.tv_temperature).length() > 0 && trend(act).getChildCount() > 0);
        return act;
    }

    private static void assertServerWeatherShown(Activity act) {
        // the server's latest reading (09:00)
        assertEquals("19.2°", text(act, R.id.tv_temperature));
        assertEquals("65%", text(act, R.id.tv_humidity));
        assertEquals("东南风", text(act, R.id.tv_wind_direction));
        assertEquals("2.4m/s", text(act, R.id.tv_wind_power));
        assertEquals("1011hPa", text(act, R.id.tv_pressure));
        assertEquals("0.0mm", text(act, R.id.tv_precipitation));
        // five day rows, each between two separators
        LinearLayout trend = trend(act);
        // 11 children are five day rows plus six separators, so child 1 is the first day row,
        // today's.
        assertEquals(11, trend.getChildCount());
        assertEquals("今日", ((TextView) trend.getChildAt(1).findViewById(R.id.tv_trend_date)).getText().toString());
        assertEquals("24°/15°", ((TextView) trend.getChildAt(1).findViewById(R.id.tv_trend_temperature)).getText().toString());
        // Data set 0 is checked against the highs and data set 1 against the lows, in day order.
        List<f> sets = ((LineChart) act.findViewById(R.id.chart)).getData().getDataSets();
        assertEquals(2, sets.size());
        assertEquals(5, sets.get(0).getEntries().size());
        assertEquals(5, sets.get(1).getEntries().size());
        float[] high = {24, 26, 22, 20, 23};
        float[] low = {15, 16, 14, 12, 13};
        for (int i = 0; i < 5; i++) {
            Entry h = sets.get(0).getEntries().get(i);
            Entry l = sets.get(1).getEntries().get(i);
            assertEquals(high[i], h.getY(), 0f);
            assertEquals(low[i], l.getY(), 0f);
            // Each day's high and low share one x value, so the two lines line up day by day.
            assertEquals(h.getX(), l.getX(), 0f);
        }
    }

    @Test
    public void tabShowsReadingAndFiveDayTrend() {
        MainAct act = openWeatherTab();
        assertServerWeatherShown(act);
        // The text is split on CRLF and its second line must be the day's condition; a text with
        // no line break ends the test with an index error rather than a failed assertion.
        assertEquals("晴", text(act, R.id.tv_futureWeather1).split("\r\n")[1]);
    }

    @Test
    public void forecastNotOkLeavesEarlierTrendAndCache() throws Exception {
        MainAct act = openWeatherTab();
        // The forecast JSON that the successful load stored under "WeatherTrendEntity", taken now
        // so it can be compared after the not-OK answer.
        String cached = (String) SpUtils.get(MyApp.context, "WeatherTrendEntity", "");
        String before = text(act, R.id.tv_futureWeather2);
        // the forecast service's answer for a city key it does not know
        String notOk = new OkHttpClient().newCall(new Request.Builder()
                .url(MyApp.context.getString(R.string.weather_mini_url) + "?citykey=0").build())
                .execute().body().string();
        // If the server answered OK for this city key, the assertions below would prove nothing,
        // so the test first shows the answer is not OK.
        assertNotEquals("OK", new Gson().fromJson(notOk, WeatherTrendEntity.class).getDesc());

        WeatherFrg frg = (WeatherFrg) act.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // Called directly on the test thread, so no request is involved and the handler alone
        // decides what changes.
        frg.onFutureSuccess(notOk);

        // A not-OK answer must leave the eleven trend children, the second day's text and the
        // stored JSON exactly as they were.
        assertEquals(11, trend(act).getChildCount());
        assertEquals(before, text(act, R.id.tv_futureWeather2));
        assertEquals(cached, SpUtils.get(MyApp.context, "WeatherTrendEntity", ""));
    }

    @Test
    public void nextVisitWithServerDownShowsCachedReadingAndTrend() {
        openWeatherTab();
        // Stopped only after the first visit has shown, and so stored, both answers.
        server.stop();
        server = null;

        // No waiting here: with the server down nothing new can arrive, so the stored reading and
        // trend must already be shown once setup returns.
        MainAct again = Robolectric.buildActivity(MainAct.class).setup().get();
        assertServerWeatherShown(again);
    }

    @Test
    public void showLoadingShowsTheWaitDialogAndHideLoadingHidesIt() {
        MainAct act = openWeatherTab();
        WeatherFrg frg = (WeatherFrg) act.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // The fragment found in main_container is the weather fragment, because the weather tab is
        // the one showing.
        TestUtil.assertLoadingShowsAndHides(frg);
    }
}
