/*
 * Tests the withdrawal screen, reached from the home tab's balance entry. open funds a user with
 * 500, goes from home to balance to withdrawal, waits on each screen until it shows 500.00, and
 * leaves the token in the token field. type fills in the amount and the trading password and taps
 * submit. One test withdraws 200 with an SMS code and checks the remaining balance and the record.
 * The other first checks that the balance entry needs a login, then asks for more than is
 * available and expects a local refusal.
 */
package com.cyvaza.jr.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvaza.StandInTestBase;
import com.cyvaza.http.request.bean.BalanceRequestBean;
import com.cyvaza.http.request.bean.RecordMineRequestBaseBean;
import com.cyvaza.jr.AppHost;
import com.cyvaza.jr.R;
import com.cyvaza.jr.fragment.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DespositActivityTest extends StandInTestBase {
    /**
     * Token of the user that open funded; read after each flow to query the balance and records.
     */
    private String token;

    private DespositActivity open(String mobile) throws Exception {
        token = fundedUser(mobile, "500");
        TabMainActivity tabs = AppHost.start(TabMainActivity.class, new Intent());
        tabs.findViewById(R.id.home_balance).performClick();
        final BalanceActivity balance = (BalanceActivity) AppHost.follow(tabs);
        idleUntil(new Condition() {
            public boolean holds() {
                // The usable balance has to read 500.00 before the withdrawal entry is tapped.
                return "500.00".equals(((TextView) balance.findViewById(R.id.balance_balance_use)).getText().toString());
            }
        });
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        balance.findViewById(R.id.deposit).performClick();
        final DespositActivity page = (DespositActivity) AppHost.runUntilNext(balance, 10000);
        idleUntil(new Condition() {
            public boolean holds() {
                // Waits for the withdrawable amount to show the funded 500.00.
                return ((TextView) page.findViewById(R.id.desposit_amount)).getText().toString().contains("500.00");
            }
        });
        return page;
    }

    private void type(DespositActivity page, String money) {
        ((EditText) page.findViewById(R.id.desposit_money)).setText(money);
        ((EditText) page.findViewById(R.id.desposit_password)).setText("123456");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        page.findViewById(R.id.desposit_button).performClick();
    }

    @Test
    public void withdrawsWithSmsCode() throws Exception {
        final DespositActivity page = open("13800000151");
        // Only the last four digits of the card, 3445, are shown.
        assertEquals("**** **** ****3445", ((TextView) page.findViewById(R.id.desposit_card_no)).getText().toString());
        type(page, "200");
        idleUntil(new Condition() {
            public boolean holds() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.sms_code)).setText(server.smsCode("13800000151"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        dialog.findViewById(R.id.sms_pos).performClick();
        idleUntil(new Condition() {
            public boolean holds() {
                return page.isFinishing();
            }
        });
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // 500.00 − 200 leaves 300.00 on the account.
        assertTrue(post(new BalanceRequestBean(token)).contains("\"formatbalance\":\"300.00\""));
        // The first page of records lists the withdrawal as -200.00.
        assertTrue(post(new RecordMineRequestBaseBean(token, "1", "0")).contains("-200.00"));
    }

    @Test
    public void moreThanTheBalanceIsRefused() throws Exception {
        AppHost.grantManifestPermissions();
        TabMainActivity tabs = AppHost.start(TabMainActivity.class, new Intent());
        tabs.findViewById(R.id.home_balance).performClick();
        // With no user logged in yet, the balance entry leads to LoginActivity instead.
        assertEquals(LoginActivity.class, AppHost.follow(tabs).getClass());
        // Keeps the tap inside open from landing on the same clock time as the tap above.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        DespositActivity page = open("13800000152");
        // 500.01 is one hundredth more than the 500.00 that can be withdrawn.
        type(page, "500.01");
        assertEquals("提现金额不能大于可提现金额", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any request, so the balance stays 500.00.
        assertTrue(post(new BalanceRequestBean(token)).contains("\"formatbalance\":\"500.00\""));
    }
}
