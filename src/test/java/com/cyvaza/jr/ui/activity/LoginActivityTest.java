/*
 * Logs in through LoginActivity to an account registered beforehand and checks the saved token.
 * The right password finishes the screen with RESULT_OK and stores a token. A wrong one shows an
 * error toast and leaves the token empty. Each test blanks the token after registering, so the
 * outcome comes only from the login screen.
 */
package com.cyvaza.jr.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cyvaza.StandInTestBase;
import com.cyvaza.jr.AppHost;
import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.SharedPreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends StandInTestBase {

    @Test
    public void logsInWithPhoneAndPasswordAndKeepsTheSession() throws Exception {
        AppHost.grantManifestPermissions();
        registerAndLogIn("13800000001", "abc12345");
        // With the token cleared here, a non-empty token afterwards can only come from this login.
        SharedPreUtil.saveToken("");
        final LoginActivity login = AppHost.start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.account)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password)).setText("abc12345");
        login.findViewById(R.id.btn_login).performClick();
        // A successful login closes the screen, so the test waits for isFinishing before reading
        // the result code.
        idleUntil(new Condition() {
            public boolean holds() {
                return login.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(login).getResultCode());
        assertTrue(SharedPreUtil.getToken().length() > 0);
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        AppHost.grantManifestPermissions();
        registerAndLogIn("13800000002", "abc12345");
        SharedPreUtil.saveToken("");
        LoginActivity login = AppHost.start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.account)).setText("13800000002");
        ((EditText) login.findViewById(R.id.password)).setText("wrong999");
        login.findViewById(R.id.btn_login).performClick();
        // Waits for any toast, then checks that its text is the login error.
        idleUntil(new Condition() {
            public boolean holds() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", SharedPreUtil.getToken());
    }
}
