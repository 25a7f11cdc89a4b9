/*
 * Tests the Me tab of MainAct with a logged-in phone stored and a ParkServer on port 7070. The tab
 * shows the phone as the user's name, the unread-message and task counts from the server, and
 * buttons that open the two message lists. The hotline asks for CALL_PHONE before calling, the
 * update row answers with a toast, and logout opens LoginAct. setUp stores LoginUser before
 * MainAct is built. press clicks and idles the main looper; click also returns the class name of
 * any activity started, or null.
 */
package com.pelmera.command.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelmera.command.R;
import com.pelmera.command.TestUtil;
import com.pelmera.command.ui.login.LoginAct;
import com.pelmera.command.ui.main.MainAct;
import com.pelmera.command.ui.me.msg.PushMsgListAct;
import com.pelmera.command.ui.me.msg.PushMsgListTaskAct;
import com.pelmera.command.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import park.ParkServer;

@RunWith(RobolectricTestRunner.class)
public class MeFrgTest {
    private ParkServer server;
    private MainAct main;

    @Before
    public void setUp() throws Exception {
        server = ParkServer.start(7070);
        // Stored before the activity is built, so the tab reads this phone rather than an empty
        // value.
        SpUtils.put(RuntimeEnvironment.getApplication(), "LoginUser", "13800000000");
        main = Robolectric.buildActivity(MainAct.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void openMeTab() {
        main.findViewById(R.id.main_tab_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void press(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String click(int id) {
        press(id);
        Intent next = shadowOf(main).getNextStartedActivity();
        // Null when the click started no activity, as with the update row.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** One of the two unread common messages is read first, so the counts differ (1 unread, 2 tasks). */
    @Test
    public void meTabShowsUserAndCountsAndOpensLists() throws Exception {
        // Marks message 101 read over HTTP before the tab opens; close() releases the response,
        // since its body is not needed.
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:7070/PushService/ChangStateServlet.servlet")
                .post(new FormBody.Builder().add("apphistoryid", "101").build()).build()).execute().close();
        openMeTab();
        // The two counts are separate text views, so both must be filled before either is
        // asserted.
        TestUtil.waitFor(() -> !text(R.id.fm_tv_wd).isEmpty() && !text(R.id.fm_tv_rwxx).isEmpty());
        assertEquals("13800000000", text(R.id.fm_tv_name));
        assertEquals("1", text(R.id.fm_tv_wd));
        assertEquals("2", text(R.id.fm_tv_rwxx));
        assertEquals(PushMsgListAct.class.getName(), click(R.id.fm_rl_xx));
        assertEquals(PushMsgListTaskAct.class.getName(), click(R.id.fm_rl_rwxx));
    }

    @Test
    public void hotlineAsksPermissionFirstThenCalls() {
        openMeTab();
        press(R.id.fm_bt_hj);
        // Without the permission, the first press only requests CALL_PHONE.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Intents queued so far are cleared, so the next read returns the call started after the
        // grant.
        shadowOf(main).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // With the permission granted, the same press now starts the call.
        press(R.id.fm_bt_hj);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call is an ACTION_CALL intent with a tel: URI, so it dials directly instead of
        // opening a dialer.
        assertEquals("tel:0000-0000000", call.getDataString());
    }

    @Test
    public void updateSaysNewestAndLogoutOpensLogin() {
        openMeTab();
        // The update row starts nothing and only shows the toast.
        assertNull(click(R.id.fm_rl_gx));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginAct.class.getName(), click(R.id.fm_bt_qt));
        // Logout also finishes MainAct, not only starts LoginAct.
        assertTrue(main.isFinishing());
    }
}
