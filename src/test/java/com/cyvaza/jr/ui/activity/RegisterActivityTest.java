/*
 * Drives the registration screen end to end under Robolectric. typeAndGetCode fills in the mobile
 * and password, taps register and waits until some dialog shows. For a new number that dialog is
 * the SMS-code dialog; for a number already registered it is an alert. enterCode then types a code
 * into the latest dialog and confirms it. The tests check which screen the app starts next, what
 * SharedPreUtil keeps, and what the server answers afterwards through post. enterCode must follow
 * typeAndGetCode, because it reads ShadowDialog's latest dialog, which only typeAndGetCode waits
 * for.
 */
package com.cyvaza.jr.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvaza.StandInTestBase;
import com.cyvaza.http.request.bean.GetRegCodeRequestBean;
import com.cyvaza.http.request.bean.MyPropertyRequesBean;
import com.cyvaza.jr.AppHost;
import com.cyvaza.jr.R;
import com.cyvaza.jr.fragment.TabMainActivity;
import com.cyvaza.jr.pattern.CreateGesturePasswordActivity;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.cyvaza.jr.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends StandInTestBase {

    private RegisterActivity typeAndGetCode(String mobile) throws Exception {
        AppHost.grantManifestPermissions();
        RegisterActivity reg = AppHost.start(RegisterActivity.class, new Intent());
        ((EditText) reg.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) reg.findViewById(R.id.et_pwd)).setText("abc12345");
        reg.findViewById(R.id.btn_reg).performClick();
        // Registering runs asynchronously, so the loop idles until ShadowDialog has recorded a
        // dialog; it does not check which dialog it is.
        idleUntil(new Condition() {
            public boolean holds() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        return reg;
    }

    /**
     * Works only on the latest dialog; called with no dialog shown, the lookup on a null dialog
     * throws.
     */
    private void enterCode(String code) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.sms_code)).setText(code);
        // Moves the Robolectric clock on a second, so the confirm tap does not fall at the same
        // instant as the register tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        dialog.findViewById(R.id.sms_pos).performClick();
    }

    @Test
    public void registersWithSmsCodeAndGoesOnToGesture() throws Exception {
        // The code typed is the one the server object reports for this number, so this
        // registration is meant to succeed.
        final RegisterActivity reg = typeAndGetCode("13800000011");
        enterCode(server.smsCode("13800000011"));
        // A right code must start gesture-password creation with welcome set to 1 and must save
        // the mobile as the user id.
        Intent next = AppHost.runUntilNext(reg, 10000).getIntent();
        assertEquals(CreateGesturePasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("welcome", 0));
        assertEquals("13800000011", SharedPreUtil.getUserId());
        // Once registered, a new code request for the same number gets a reply containing -1105. A
        // property request with the saved token gets status 1.
        assertTrue(post(new GetRegCodeRequestBean("13800000011")).contains("-1105"));
        assertTrue(post(new MyPropertyRequesBean(SharedPreUtil.getToken())).contains("\"status\":1"));
    }

    @Test
    public void wrongCodeAndRegisteredMobileAreRefused() throws Exception {
        // A made-up code must be refused with a toast while the code dialog stays open, and no
        // token may be saved (an empty string).
        typeAndGetCode("13800000012");
        enterCode("000000");
        idleUntil(new Condition() {
            public boolean holds() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", SharedPreUtil.getToken());

        // For a number that was registered and logged in beforehand, the register tap must show
        // the alert instead of a code dialog. ShadowDialog is reset first so the earlier code
        // dialog can't pass the wait. The clock is moved on before the new tap.
        registerAndLogIn("13800000013", "abc12345");
        ShadowDialog.reset();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        RegisterActivity reg = typeAndGetCode("13800000013");
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("手机号已在青禾理财注册，你可以使用此手机号直接登录",
                ((TextView) alert.findViewById(R.id.alert_msg)).getText().toString());
        // Confirming the alert finishes the screen and leaves the number in getSaveLogin for
        // logging in.
        alert.findViewById(R.id.alert_pos).performClick();
        assertTrue(reg.isFinishing());
        assertEquals("13800000013", SharedPreUtil.getSaveLogin());

        // Tab 2 of the main screen must show a total property of 0.00 for an account with nothing
        // bought; the wait fails if it never does.
        registerAndLogIn("13800000014", "abc12345");
        final TabMainActivity tabs = AppHost.start(TabMainActivity.class, new Intent().putExtra(Tools.TAB, 2));
        idleUntil(new Condition() {
            public boolean holds() {
                return "0.00".equals(((TextView) tabs.findViewById(R.id.total_property)).getText().toString());
            }
        });
    }

    @Test
    public void codeAskedAgainAfterTheCountdownKeepsWhatTheAppSaved() throws Exception {
        // The flag is set first so the test can show that asking again for a code leaves it, and
        // the saved phone number, in place.
        SharedPreUtil.appHasOpened(true);
        RegisterActivity reg = typeAndGetCode("13800000015");
        // 61 seconds takes the clock past the countdown the test name refers to, and idling the
        // main looper runs the callbacks that are due by then. The code dialog is then cancelled
        // and register is tapped again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.sms_neg).performClick();
        // Reset so that the wait below can be met only by a dialog from the second request.
        ShadowDialog.reset();
        reg.findViewById(R.id.btn_reg).performClick();
        idleUntil(new Condition() {
            public boolean holds() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        assertTrue(SharedPreUtil.isAppHasOpened());
        assertEquals("13800000015", SharedPreUtil.getPhoneNum());
    }
}
