/*
 * Tests the forgot-password flow started from the login screen. The user gets an SMS code, enters
 * it in the dialog, and types a new password twice on the reset screen. The forget screen
 * finishes, and the same login screen then logs in with the new password, finishing with RESULT_OK
 * and storing a token. A second test passes an unregistered mobile in the "fname" extra and
 * expects an error toast, with no dialog and no code on the server.
 */
package com.cyvaza.jr.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest extends StandInTestBase {

    /**
     * One-second clock step before each tap, as in the other tests of this package.
     */
    private static void click(Activity activity, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    @Test
    public void resetsPasswordWithSmsCodeAndLogsInWithTheNewOne() throws Exception {
        AppHost.grantManifestPermissions();
        registerAndLogIn("13800000021", "abc12345");
        // With an empty token saved, the non-empty token checked at the end can only come from the
        // new login.
        SharedPreUtil.saveToken("");
        final LoginActivity login = AppHost.start(LoginActivity.class, new Intent());
        click(login, R.id.txt_forget);
        final Activity forget = AppHost.follow(login);
        click(forget, R.id.btn_get_code);
        idleUntil(new Condition() {
            public boolean holds() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.sms_code)).setText(server.smsCode("13800000021"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        dialog.findViewById(R.id.sms_pos).performClick();
        // The reset screen comes up only once the code has been accepted.
        Activity reset = AppHost.runUntilNext(forget, 10000);
        ((EditText) reset.findViewById(R.id.login_pwd)).setText("new67890");
        ((EditText) reset.findViewById(R.id.login_pwd2)).setText("new67890");
        click(reset, R.id.btn);
        idleUntil(new Condition() {
            public boolean holds() {
                // The forget screen finishing marks the reset as done.
                return forget.isFinishing();
            }
        });
        assertEquals("登录密码重置成功", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.password)).setText("new67890");
        // The login reuses the first login screen, which is still open behind the others.
        click(login, R.id.btn_login);
        idleUntil(new Condition() {
            public boolean holds() {
                return login.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(login).getResultCode());
        assertTrue(SharedPreUtil.getToken().length() > 0);
    }

    @Test
    public void unregisteredMobileGetsNoCode() throws Exception {
        AppHost.grantManifestPermissions();
        ForgetPwdActivity forget = AppHost.start(ForgetPwdActivity.class,
                new Intent().putExtra("fname", "13800000029"));
        click(forget, R.id.btn_get_code);
        idleUntil(new Condition() {
            public boolean holds() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("用户名不存在", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // No code was issued for the unknown number.
        assertNull(server.smsCode("13800000029"));
    }
}
