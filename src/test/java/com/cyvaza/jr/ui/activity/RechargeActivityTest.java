package com.cyvaza.jr.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.cyvaza.StandInTestBase;
import com.cyvaza.http.request.bean.BalanceRequestBean;
import com.cyvaza.jr.AppHost;
import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.SharedPreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest extends StandInTestBase {

    private RechargeActivity recharge(String mobile, String password) throws Exception {
        AppHost.grantManifestPermissions();
        // Security must be completed before the recharge screen accepts a submission.
        completeSecurity(registerAndLogIn(mobile, "abc12345"), mobile);
        RechargeActivity page = AppHost.start(RechargeActivity.class, new Intent());
        ((EditText) page.findViewById(R.id.recharge_editText1)).setText("500");
        ((EditText) page.findViewById(R.id.recharge_editText11)).setText(password);
        page.findViewById(R.id.recharge_button).performClick();
        return page;
    }

    /** Types the SMS code the bank sent and lets the order status be asked for a second. */
    private void confirmSms(String mobile) throws Exception {
        idleUntil(new Condition() {
            public boolean holds() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        final Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.sms_code)).setText(server.smsCode(mobile));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        dialog.findViewById(R.id.sms_pos).performClick();
        // Waiting past a real-time deadline, not only for the dialog to close, lets the screen
        // query the order while it is still unpaid.
        final long end = System.currentTimeMillis() + 1000;
        idleUntil(new Condition() {
            public boolean holds() {
                return !dialog.isShowing() && System.currentTimeMillis() > end;
            }
        });
    }

    @Test
    public void rechargesOnceTheBankHasPaid() throws Exception {
        final RechargeActivity page = recharge("13800000141", "123456");
        confirmSms("13800000141");
        // While the order is unpaid, the screen must stay open; exactly one unpaid order must
        // exist.
        assertFalse(page.isFinishing());
        assertEquals(1, server.unpaidOrders().size());
        server.markPaid(server.unpaidOrders().get(0));
        idleUntil(new Condition() {
            public boolean holds() {
                return page.isFinishing();
            }
        });
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertTrue(post(new BalanceRequestBean(SharedPreUtil.getToken())).contains("\"formatbalance\":\"500.00\""));
    }

    @Test
    public void wrongTradePasswordIsRefused() throws Exception {
        final RechargeActivity page = recharge("13800000142", "654321");
        idleUntil(new Condition() {
            public boolean holds() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("交易密码不正确", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) page.findViewById(R.id.recharge_editText11)).getText().toString());
        assertTrue(server.unpaidOrders().isEmpty());
    }

    @Test
    public void aStoppedScreenLeavesThePendingOrderToTheService() throws Exception {
        final RechargeActivity page = recharge("13800000143", "123456");
        confirmSms("13800000143");
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(page);
        ShadowInstrumentation.getInstrumentation().callActivityOnStop(page);
        // The intent of the service the screen started when stopped is captured, so it can be run
        // later.
        Intent service = shadowOf(page).getNextStartedService();
        server.markPaid(server.unpaidOrders().get(0));
        final long end = System.currentTimeMillis() + 1000;
        idleUntil(new Condition() {
            public boolean holds() {
                // Waits at most one second for the screen to finish on its own after the order is
                // paid.
                return page.isFinishing() || System.currentTimeMillis() > end;
            }
        });
        // A stopped screen must not finish itself even though the order is paid.
        assertFalse(page.isFinishing());
        // Creating the service with the captured intent and running one start command must finish
        // the screen and show the success toast.
        Robolectric.buildService(RechargeService.class, service).create().startCommand(0, 1);
        idleUntil(new Condition() {
            public boolean holds() {
                return page.isFinishing();
            }
        });
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
    }
}
