/*
 * Checks that the invest screens refuse what they must: a wrong trade password, an amount above
 * the balance, an unverified user, and a coupon already used. Each test funds or registers a user,
 * starts the screen through AppHost and waits for its product fields (minlimit or pid) to be
 * filled before typing and clicking. It then waits on a toast, a dialog or the next started
 * activity. Balances are read back by posting token requests directly, so the checks don't depend
 * on the screens.
 */
package com.cyvaza.jr.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cyvaza.StandInTestBase;
import com.cyvaza.consts.NetConstans;
import com.cyvaza.http.request.bean.TokenRequestBean;
import com.cyvaza.jr.AppHost;
import com.cyvaza.jr.R;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InvestRulesTest extends StandInTestBase {

    @Test
    public void wrongTradePasswordAndNotEnoughBalanceAreRefused() throws Exception {
        // The returned token is used for the balance checks at the end. Funding 1000 sits below
        // the 5000 tried later, so the balance check fails.
        String token = fundedUser("13900000011", "1000");
        final InvestActivity invest = AppHost.start(InvestActivity.class, new Intent().putExtra("InType", 1)
                .putExtra("product_type", "1"));
        // Typing waits until minlimit is filled in by the product load.
        idleUntil(new Condition() {
            public boolean holds() {
                return invest.minlimit != null;
            }
        });
        payWithWrongPassword(invest, "500");
        // A refused password empties the password field, so the next attempt types it again.
        assertEquals("", invest.et_password.getText().toString());
        // 5000 exceeds the 1000 funded, so with the right password the refusal comes as a dialog
        // rather than a toast.
        invest.et_amount.setText("5000");
        invest.et_password.setText("123456");
        InvestJobsTest.click(invest.btn);
        idleUntil(new Condition() {
            public boolean holds() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        assertEquals("余额不足，请先充值",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_msg)).getText().toString());
        // The balance still reads 1000.00 and totalAmount 0.00, so neither refused attempt moved
        // money.
        assertTrue(post(new TokenRequestBean(NetConstans.yue, token)).contains("\"formatbalance\":\"1000.00\""));
        assertTrue(post(new TokenRequestBean(NetConstans.MINE_CURRENT_INFO, token)).contains("\"totalAmount\":\"0.00\""));
    }

    @Test
    public void unverifiedUserIsSentToAuthentication() throws Exception {
        AppHost.grantManifestPermissions();
        // This user is only registered and logged in, not funded through fundedUser, so the screen
        // should send them to authentication.
        registerAndLogIn("13900000012", "abc12345");
        final ManageHqActivity hq = AppHost.start(ManageHqActivity.class, new Intent());
        idleUntil(new Condition() {
            public boolean holds() {
                return hq.pid != null;
            }
        });
        InvestJobsTest.click(hq.btn);
        idleUntil(new Condition() {
            public boolean holds() {
                // peekNextStartedActivity leaves the intent queued, so the assertion below can
                // take it with getNextStartedActivity.
                return shadowOf(hq).peekNextStartedActivity() != null;
            }
        });
        assertEquals(AuthenticationActivity.class.getName(),
                shadowOf(hq).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请先完善安全认证信息", ShadowToast.getTextOfLatestToast());
    }

    /** 投资 with a wrong trade password: the screen says so. */
    private static void payWithWrongPassword(InvestActivity invest, String amount) throws Exception {
        invest.et_amount.setText(amount);
        invest.et_password.setText("654321");
        InvestJobsTest.click(invest.btn);
        // The wait ends only on this exact toast text, so an earlier, different toast doesn't
        // satisfy it.
        idleUntil(new Condition() {
            public boolean holds() {
                return "交易密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * Waits for minlimit, then sleeps half a second and drains the main looper. This lets work the
     * screen posts after loading run before the test edits fields.
     */
    private InvestActivity loaded(Intent intent) throws Exception {
        final InvestActivity invest = AppHost.start(InvestActivity.class, intent);
        idleUntil(new Condition() {
            public boolean holds() {
                return invest.minlimit != null;
            }
        });
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        return invest;
    }

    /** A product whose reply sets no minimum (minlimit 0) takes any amount and tells a wrong trade password. */
    @Test
    public void productWithoutMinimumTellsTheWrongTradePassword() throws Exception {
        fundedUser("13900000013", "2000");
        InvestActivity invest = loaded(new Intent().putExtra("InType", 1).putExtra("product_type", "1"));
        // Overwriting minlimit with "0" after loading makes the screen see no minimum for this
        // product.
        invest.minlimit = "0";
        payWithWrongPassword(invest, "1000");
    }

    /** The coupon was used meanwhile and the amount edited while the buy was on its way: the next buy goes out. */
    @Test
    public void buyingAgainAfterTheCouponWasRefused() throws Exception {
        String token = fundedUser("13900000014", "5000");
        final InvestActivity invest = loaded(new Intent().putExtra("InType", 2).putExtra("product_type", "2")
                .putExtra("query_id", "202"));
        invest.et_amount.setText("1000");
        // The coupon is spent below only once ds is non-null.
        idleUntil(new Condition() {
            public boolean holds() {
                return invest.ds != null;
            }
        });
        // Posts the same buy directly with coupon_id 1, so the coupon is already used when the
        // screen submits.
        post(JsonParser.parseString("{\"function\":10402,\"token\":\"" + token + "\",\"data\":{\"product_id\":"
                + "\"202\",\"amount\":\"1000\",\"password\":\"123456\",\"coupon_id\":\"1\"}}"));
        invest.et_password.setText("123456");
        InvestJobsTest.click(invest.btn);
        // The amount is edited right after the click, while the buy is under way. It is set back
        // to 1000 before the second click.
        invest.et_amount.setText("1050");
        idleUntil(new Condition() {
            public boolean holds() {
                return "优惠券不可用".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        invest.et_amount.setText("1000");
        InvestJobsTest.click(invest.btn);
        // runUntilNext waits up to 10000 for the next activity started from invest, which must be
        // SuccessActivity.
        assertTrue(AppHost.runUntilNext(invest, 10000) instanceof SuccessActivity);
    }
}
