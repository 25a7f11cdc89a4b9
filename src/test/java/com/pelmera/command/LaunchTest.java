/*
 * Checks that the launcher intent opens LoginAct. The activity is then taken through setup() and
 * must have inflated the username and password fields and the login and sign buttons. The casts
 * make the test fail if a view with one of these ids turns out to be a different widget type.
 */
package com.pelmera.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.pelmera.command.ui.login.LoginAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensLoginScreen() throws Exception {
        // This is null when no launcher activity is declared, and the next line then fails.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.pelmera.command");
        assertEquals(LoginAct.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(LoginAct.class, launch).setup().get();
        assertNotNull((EditText) activity.findViewById(R.id.login_et_username));
        assertNotNull((EditText) activity.findViewById(R.id.login_et_password));
        assertNotNull((Button) activity.findViewById(R.id.login_btn_login));
        assertNotNull((Button) activity.findViewById(R.id.login_btn_sign));
    }
}
