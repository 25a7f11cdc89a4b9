/*
 * Covers registration. A valid form, reached through the login screen's sign button, starts
 * MainAct and leaves its data on the ParkServer, which is checked by reflection on ParkServer's
 * private data object. In that object, appIds maps the new phone to MyApp.appId and the users
 * array holds the new account. A phone, length or confirmation error is refused with its own toast
 * and starts nothing, and the back image finishes SignAct. The server is started before each test
 * and stopped after it.
 */
package com.pelmera.command.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelmera.command.R;
import com.pelmera.command.TestUtil;
import com.pelmera.command.base.MyApp;
import com.pelmera.command.ui.main.MainAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import park.ParkServer;

@RunWith(RobolectricTestRunner.class)
public class SignActTest {
    private ParkServer server;

    @Before
    public void setUp() throws Exception {
        server = ParkServer.start(7070);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Only the phone and the two passwords vary between calls; the name is always the same.
     */
    private static void sign(SignAct act, String phone, String password, String confirm) {
        ((EditText) act.findViewById(R.id.sign_et_phone)).setText(phone);
        ((EditText) act.findViewById(R.id.sign_et_name)).setText("王五");
        ((EditText) act.findViewById(R.id.sign_et_password)).setText(password);
        ((EditText) act.findViewById(R.id.sign_et_password_confirm)).setText(confirm);
        act.findViewById(R.id.sign_btn_sign).performClick();
        // Idling after the click lets toasts and posted work land before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the login screen, whose push bind gives the app id, to the registration form. */
    @Test
    public void goodFormRegistersPushIdAndOpensMain() throws Exception {
        // Cleared, so the wait below is for this login screen's bind and not for a value left by
        // another test.
        MyApp.appId = null;
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        // The registered appId must equal MyApp.appId, so the form is only sent once the bind has
        // set it.
        TestUtil.waitFor(() -> MyApp.appId != null);
        login.findViewById(R.id.login_btn_sign).performClick();
        // SignAct is built from the intent the sign button started, so it gets whatever LoginAct
        // put in it.
        Intent next = shadowOf(login).getNextStartedActivity();
        SignAct act = Robolectric.buildActivity(SignAct.class, next).setup().get();
        sign(act, "13700000000", "abc123", "abc123");
        // peek leaves the intent queued, so the next line can still take it with
        // getNextStartedActivity.
        TestUtil.waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals(MainAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        // Reflection on a private field, so renaming it in ParkServer breaks this test.
        Field data = ParkServer.class.getDeclaredField("data");
        data.setAccessible(true);
        JsonObject appIds = ((JsonObject) data.get(server)).getAsJsonObject("appIds");
        assertEquals(MyApp.appId, appIds.get("13700000000").getAsString());
        // the server keeps the account with the form's phone, password and name
        JsonObject user = ((JsonObject) data.get(server)).getAsJsonArray("users").get(2).getAsJsonObject();
        assertEquals("13700000000", user.get("phone").getAsString());
        assertEquals("abc123", user.get("password").getAsString());
        assertEquals("王五", user.get("name").getAsString());
        // The loading check comes last, after navigation, so it cannot affect the registration
        // flow above.
        TestUtil.assertLoadingShowsAndHides(act);
    }

    @Test
    public void badFormsAreRefusedAndBackCloses() {
        SignAct act = Robolectric.buildActivity(SignAct.class).setup().get();
        // Each form breaks one rule: a phone starting with 2, a five-character password and a
        // confirmation that differs. Each latest-toast read must show that form's message.
        sign(act, "23800000000", "abc123", "abc123");
        assertEquals("非法手机号", ShadowToast.getTextOfLatestToast());
        sign(act, "13700000000", "abc12", "abc12");
        assertEquals("密码只能6到10位", ShadowToast.getTextOfLatestToast());
        sign(act, "13700000000", "abc123", "abc124");
        assertEquals("两次输入密码不正确", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(act).getNextStartedActivity());
        // The back image must finish SignAct; the looper is idled first so any posted finish has
        // run.
        act.findViewById(R.id.sign_im_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(act.isFinishing());
    }
}
