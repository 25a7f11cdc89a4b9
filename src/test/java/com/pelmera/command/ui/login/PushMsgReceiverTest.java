/*
 * Checks push-message handling. Opening the login screen starts push, and its bind result sets
 * MyApp.appId to a string of digits. A notification-click broadcast opens PushMsgItemAct with the
 * title, time and description taken from the extras, and the message is then reported read on the
 * server. The second test starts its own ParkServer and stops it in finally, so port 7070 is freed
 * even when an assertion fails. unread asks the server's count endpoint directly, so the server
 * side of the read report can be seen.
 */
package com.pelmera.command.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.pelmera.command.R;
import com.pelmera.command.TestUtil;
import com.pelmera.command.base.MyApp;
import com.pelmera.command.ui.me.msg.PushMsgItemAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import park.ParkServer;

@RunWith(RobolectricTestRunner.class)
public class PushMsgReceiverTest {

    @Test
    public void loginScreenStartsPushAndBindGivesAppId() {
        // Cleared first, so the assertion proves that this launch set the id and not an earlier
        // test in the same JVM.
        MyApp.appId = null;
        Robolectric.buildActivity(LoginAct.class).setup();
        // The bind result is handled through the main looper, so the looper is idled before appId
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The id itself is the failure message, so a failing run shows the value it got.
        assertTrue(MyApp.appId, MyApp.appId.matches("\\d+"));
    }

    @Test
    public void notificationClickOpensMessageAndReportsItRead() throws Exception {
        ParkServer server = ParkServer.start(7070);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // setPackage limits the broadcast to this app's own receiver; the custom content is
            // JSON with the time and the message id "101".
            app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_NOTIFICATION_CLICK).setPackage(app.getPackageName())
                    .putExtra(PushMessageReceiver.EXTRA_TITLE, "储罐区巡检通知")
                    .putExtra(PushMessageReceiver.EXTRA_DESCRIPTION, "今日14:00巡检")
                    .putExtra(PushMessageReceiver.EXTRA_CUSTOM_CONTENT, "{\"time\":\"2024-05-16 09:30:00\",\"id\":\"101\"}"));
            shadowOf(Looper.getMainLooper()).idle();
            // The activity is started from the application, so the intent is read from the
            // application's shadow and not from an activity's.
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(PushMsgItemAct.class.getName(), next.getComponent().getClassName());
            // Built from the started intent, so it reads the same extras the receiver put there.
            PushMsgItemAct act = Robolectric.buildActivity(PushMsgItemAct.class, next).setup().get();
            assertEquals("储罐区巡检通知", ((TextView) act.findViewById(R.id.xq_titlo)).getText().toString());
            assertEquals("2024-05-16 09:30:00", ((TextView) act.findViewById(R.id.xq_time)).getText().toString());
            assertEquals("今日14:00巡检", ((TextView) act.findViewById(R.id.xq_cotent)).getText().toString());
            // The read report completes only later, so the test polls until the server's unread
            // count drops from two to one.
            TestUtil.waitFor(() -> unread().equals("1"));
        } finally {
            server.stop();
        }
    }

    /** The server's unread count of the known phone's common messages (two at start). */
    private static String unread() {
        try {
            return new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:7070/PushService/APPHistoryServletForPhone")
                    .post(new FormBody.Builder().add("method", "commoncount").add("mobilephone", "13800000000").build())
                    .build()).execute().body().string();
        } catch (Exception e) {
            // Wrapped as unchecked, so the helper can be called inside the waitFor lambda.
            throw new RuntimeException(e);
        }
    }
}
