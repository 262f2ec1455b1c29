/*
 * Covers setting and changing the trade password on TradingPasswordActivity. type starts the
 * screen, fills both password fields and taps the button. The tests then wait for the screen to
 * finish and read the result from the latest toast and from the password flag in the server's
 * safety reply. A change starts from the security screen: after completeSecurity, the password
 * screen first shows an authentication section, and the password section appears only after name
 * and ID number are confirmed. The last test checks which keys leave the screen when it is opened
 * with welcome set to 1.
 */
package com.cyvaza.jr.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvaza.StandInTestBase;
import com.cyvaza.http.request.bean.SafetyRequesBean;
import com.cyvaza.jr.AppHost;
import com.cyvaza.jr.R;
import com.cyvaza.jr.fragment.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TradingPasswordActivityTest extends StandInTestBase {

    /**
     * Starts a new screen on each call and taps at once, so a check made on the device can be
     * asserted straight after the call returns.
     */
    private TradingPasswordActivity type(String password, String again) {
        TradingPasswordActivity page = AppHost.start(TradingPasswordActivity.class, new Intent());
        ((EditText) page.findViewById(R.id.trading_editText1)).setText(password);
        ((EditText) page.findViewById(R.id.trading_editText2)).setText(again);
        page.findViewById(R.id.trading_button).performClick();
        return page;
    }

    @Test
    public void setsTradePassword() throws Exception {
        AppHost.grantManifestPermissions();
        String token = registerAndLogIn("13800000121", "abc12345");
        final TradingPasswordActivity page = type("abc123", "abc123");
        // Setting the password goes through the server, so the test idles until the screen
        // finishes; the safety query must then report password "true".
        idleUntil(new Condition() {
            public boolean holds() {
                return page.isFinishing();
            }
        });
        assertEquals("设置交易密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(post(new SafetyRequesBean(token)).contains("\"password\":\"true\""));
    }

    @Test
    public void mismatchIsRefused() throws Exception {
        AppHost.grantManifestPermissions();
        String token = registerAndLogIn("13800000122", "abc12345");
        // The mismatch is caught on the device: the toast is there with no waiting, the screen
        // stays open and the server still reports password "false".
        TradingPasswordActivity page = type("abc123", "abc124");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertTrue(post(new SafetyRequesBean(token)).contains("\"password\":\"false\""));
    }

    @Test
    public void changesTheTradePasswordFromSafety() throws Exception {
        AppHost.grantManifestPermissions();
        String token = registerAndLogIn("13800000123", "abc12345");
        // After completeSecurity the security screen must report the password as set; the wait
        // makes sure its data has loaded before the item is tapped.
        completeSecurity(token, "13800000123");
        final SafetyActivity safety = AppHost.start(SafetyActivity.class, new Intent());
        idleUntil(new Condition() {
            public boolean holds() {
                return "已设置".equals(((TextView) safety.findViewById(R.id.safety_password_state)).getText().toString());
            }
        });
        // The tap must start TradingPasswordActivity, which follow returns as the screen the
        // security screen started.
        InvestJobsTest.click(safety.findViewById(R.id.safety_password));
        final TradingPasswordActivity page = (TradingPasswordActivity) AppHost.follow(safety);
        // Changing an existing password asks first for the real-name data, so the trading_auth
        // section must be visible before its fields are filled.
        idleUntil(new Condition() {
            public boolean holds() {
                return page.findViewById(R.id.trading_auth).getVisibility() == View.VISIBLE;
            }
        });
        ((EditText) page.findViewById(R.id.auth_editText1)).setText("张三");
        ((EditText) page.findViewById(R.id.auth_editText2)).setText("110101199001011234");
        InvestJobsTest.click(page.findViewById(R.id.auth_button));
        // The password section is revealed only after the authentication has been confirmed, so
        // the new password is typed only then.
        idleUntil(new Condition() {
            public boolean holds() {
                return page.findViewById(R.id.treading_password).getVisibility() == View.VISIBLE;
            }
        });
        ((EditText) page.findViewById(R.id.trading_editText1)).setText("abc456");
        ((EditText) page.findViewById(R.id.trading_editText2)).setText("abc456");
        InvestJobsTest.click(page.findViewById(R.id.trading_button));
        idleUntil(new Condition() {
            public boolean holds() {
                return page.isFinishing();
            }
        });
        // A change ends with its own success toast, different from the one for a first setting.
        assertEquals("交易密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fromTheWelcomeFlowOnlyBackLeavesForTheMainScreen() throws Exception {
        AppHost.grantManifestPermissions();
        registerAndLogIn("13800000124", "abc12345");
        TradingPasswordActivity page = AppHost.start(TradingPasswordActivity.class,
                new Intent().putExtra("welcome", 1));
        // Volume up stands in for a key other than back and must start nothing; back must start
        // TabMainActivity.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertNull(shadowOf(page).getNextStartedActivity());
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(TabMainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
