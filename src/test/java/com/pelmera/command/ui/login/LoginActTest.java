/*
 * Drives the login screen against a ParkServer on port 7070: a correct phone and password store
 * the user and start MainAct, an empty field or a symbol in the password is refused with a toast
 * before anything is sent, and a wrong password brings the button back. setUp builds a fresh
 * LoginAct for each test, and login fills both fields and clicks, so every case goes through the
 * same click path. The good-login test also reads the timeout of the OkHttp client behind
 * ApiClient's retrofit field.
 */
package com.pelmera.command.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.pelmera.command.R;
import com.pelmera.command.TestUtil;
import com.pelmera.command.http.ApiClient;
import com.pelmera.command.ui.main.MainAct;
import com.pelmera.command.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import park.ParkServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActTest {
    private ParkServer server;
    private LoginAct act;
    /**
     * The login button, whose text shows whether a login is in progress.
     */
    private Button button;

    @Before
    public void setUp() throws Exception {
        server = ParkServer.start(7070);
        act = Robolectric.buildActivity(LoginAct.class).setup().get();
        button = act.findViewById(R.id.login_btn_login);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void login(String phone, String password) {
        ((EditText) act.findViewById(R.id.login_et_username)).setText(phone);
        ((EditText) act.findViewById(R.id.login_et_password)).setText(password);
        // Any answer from the server arrives later, so callers that expect one wait for it
        // afterwards.
        button.performClick();
    }

    @Test
    public void goodLoginStoresUserAndOpensMain() throws Exception {
        login("13800000000", "abc123");
        // Finishing LoginAct is the sign that the successful answer was handled.
        TestUtil.waitFor(() -> act.isFinishing());
        assertEquals(MainAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13800000000", SpUtils.get(act, "LoginUser", ""));
        // The private field is read by reflection, so renaming it in ApiClient makes this test
        // fail with NoSuchFieldException.
        Field retrofit = ApiClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        // two minutes, so a stalled server fails the request
        assertEquals(120000, ((OkHttpClient) ((Retrofit) retrofit.get(ApiClient.getInstance(null))).callFactory()).readTimeoutMillis());
    }

    /** Refused before anything is sent: the button never turns to 登录中…. */
    @Test
    public void emptyFieldOrSymbolInPasswordIsRefused() {
        login("13800000000", "");
        assertEquals("请输入文本信息！", ShadowToast.getTextOfLatestToast());
        assertEquals("登录", button.getText().toString());
        // Idling the main looper lets the first toast and any posted work finish, so the next
        // latest-toast read belongs to the second attempt.
        shadowOf(Looper.getMainLooper()).idle();
        login("13800000000", "abc#123");
        assertEquals("密码只能包含:数字 字母", ShadowToast.getTextOfLatestToast());
        assertEquals("登录", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // Neither refused attempt started an activity.
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordRestoresButton() {
        login("13800000000", "abc124");
        // The text changes at once on click, before any answer from the server.
        assertEquals("登录中…", button.getText().toString());
        TestUtil.waitFor(() -> button.getText().toString().equals("登录"));
        // Once the failure is handled the button is clickable again, so the user can retry.
        assertTrue(button.isClickable());
        assertFalse(act.isFinishing());
        assertNull(shadowOf(act).getNextStartedActivity());
        // On this screen, loading is shown through the button text, and the helper's hide step
        // must put "登录" back.
        act.showLoading();
        assertEquals("登录中…", button.getText().toString());
        TestUtil.assertLoadingShowsAndHides(act);
        assertEquals("登录", button.getText().toString());
    }
}
