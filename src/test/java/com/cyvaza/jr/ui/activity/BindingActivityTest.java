/*
 * Drives changing the bound phone number end to end under Robolectric. A registered, logged-in
 * user opens the safety screen and taps the phone entry. The user confirms with an SMS code sent
 * to the old number, then types a new number and confirms with a code sent to that one.
 * verifyOldPhone takes each test up to the point where the new number is asked for, and leaves the
 * session token in the token field. Results are checked on screen through toasts, dialogs and
 * finishing, and on the server by posting a SafetyRequesBean and reading the mobile in its reply.
 */
package com.cyvaza.jr.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvaza.StandInTestBase;
import com.cyvaza.http.request.bean.SafetyRequesBean;
import com.cyvaza.jr.AppHost;
import com.cyvaza.jr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BindingActivityTest extends StandInTestBase {
    /**
     * Session token of the user that verifyOldPhone logged in; the tests use it afterwards to
     * query the server.
     */
    private String token;

    /** Safety -> phone -> code to the old number: the screen then asks for the new number. */
    private Activity verifyOldPhone(String mobile) throws Exception {
        AppHost.grantManifestPermissions();
        token = registerAndLogIn(mobile, "abc12345");
        final SafetyActivity safety = AppHost.start(SafetyActivity.class, new Intent());
        // Waits until the safety screen has loaded the account, seen as a phone state starting
        // with 138; every old number these tests pass in starts that way.
        idleUntil(new Condition() {
            public boolean holds() {
                return ((TextView) safety.findViewById(R.id.safety_phone_state)).getText().toString()
                        .startsWith("138");
            }
        });
        click(safety, R.id.safety_phone);
        Activity binding = AppHost.follow(safety);
        // The binding screen masks the middle of the old number: for 13800000031, "138****" +
        // substring(7) gives "138****0031".
        assertEquals("138****" + mobile.substring(7),
                ((TextView) binding.findViewById(R.id.linearLayout2)).getText().toString());
        // The code the number holds before the click below, so that enterCode can tell the newly
        // sent code from it.
        String registered = server.smsCode(mobile);
        click(binding, R.id.binding_button_watch);
        enterCode(mobile, registered);
        // Once the old number's code is accepted, the bingding_binging part of the screen is
        // shown, where the new number is typed.
        assertEquals(View.VISIBLE, binding.findViewById(R.id.bingding_binging).getVisibility());
        return binding;
    }

    /**
     * Each tap first steps the Robolectric system clock by one second, so no two taps in a test
     * happen at the same clock time.
     */
    private static void click(Activity activity, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    /** Waits for a code other than the one the number had before the click that asked for it. */
    private void enterCode(final String mobile, final String before) throws Exception {
        // before may be null, as for a number that never had a code; any non-null code then ends
        // the wait.
        idleUntil(new Condition() {
            public boolean holds() {
                return server.smsCode(mobile) != null && !server.smsCode(mobile).equals(before);
            }
        });
        // The latest dialog is taken to be the code dialog that the request just opened.
        final Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.sms_code)).setText(server.smsCode(mobile));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        dialog.findViewById(R.id.sms_pos).performClick();
        // The dialog closing is the sign that the app has handled the code.
        idleUntil(new Condition() {
            public boolean holds() {
                return !dialog.isShowing();
            }
        });
    }

    @Test
    public void changesTheBoundPhoneWithCodesToBothNumbers() throws Exception {
        Activity binding = verifyOldPhone("13800000031");
        ((EditText) binding.findViewById(R.id.binding_editText1)).setText("13900000031");
        click(binding, R.id.binding_button1);
        // The new number was never registered, so no earlier code exists and null is passed.
        enterCode("13900000031", null);
        assertEquals("手机号绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(binding.isFinishing());
        // The server reply for the account now carries the new mobile.
        assertTrue(post(new SafetyRequesBean(token)).contains("\"mobile\":\"13900000031\""));
    }

    @Test
    public void sameOrTakenNumberIsRefused() throws Exception {
        // Registers the wished-for number on another account first, so it is already taken.
        registerAndLogIn("13900000032", "abc12345");
        Activity binding = verifyOldPhone("13800000032");
        ((EditText) binding.findViewById(R.id.binding_editText1)).setText("13800000032");
        click(binding, R.id.binding_button1);
        assertEquals("新手机号不能与原手机号相同", ShadowToast.getTextOfLatestToast());
        ((EditText) binding.findViewById(R.id.binding_editText1)).setText("13900000032");
        click(binding, R.id.binding_button1);
        // This time the server refuses, and the refusal comes in an alert dialog; the wait lasts
        // until its message view exists.
        idleUntil(new Condition() {
            public boolean holds() {
                return ShadowDialog.getLatestDialog().findViewById(R.id.alert_msg) != null;
            }
        });
        assertEquals("手机号已绑定其他账号，不能重复绑定", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.alert_msg)).getText().toString());
        // After both refusals the account still has the old mobile.
        assertTrue(post(new SafetyRequesBean(token)).contains("\"mobile\":\"13800000032\""));
    }
}
