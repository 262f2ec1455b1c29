package com.cyvaza.jr.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import com.cyvaza.consts.NetConstans;
import com.cyvaza.http.request.bean.LoginRequestBean;
import com.cyvaza.http.request.bean.TokenRequestBean;
import com.cyvaza.jr.AppHost;
import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.LoginRegexUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Base64;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MineMIGDInverstmentActivityTest extends InvestorTestBase {

    @Test
    public void listsTheIncreasedPlanBoughtAndOpensIt() throws Exception {
        investor("13900000041");
        buy(10602, "\"amount\":\"1000\"");
        // The button must lead to this exact class, which the next line checks, not to another
        // holdings screen.
        Activity mine = fromMyTab(R.id.mine_migd_investment);
        assertEquals(MineMIGDInverstmentActivity.class, mine.getClass());
        Activity item = openFirstRow(mine, R.id.pulllistview);
        assertEquals("1000.00", text(item, R.id.start_amount));
        assertEquals("7.0", text(item, R.id.rate));
        assertEquals("第1月", text(item, R.id.month));
        // Returning from the item screen must leave the list row intact, so the row is read again
        // afterwards.
        comeBack(mine);
        assertEquals("1000.00", firstRowText(mine, R.id.pulllistview, R.id.right_startmoney));
    }

    @Test
    public void retriesOrPullsAFailedLaterPageFromTheFirst() throws Exception {
        investor("13900000042");
        buyEleven(10602, "\"amount\":\"1000\"");
        Activity mine = AppHost.start(MineMIGDInverstmentActivity.class, new Intent());
        failedPagesStartFromTheFirst(mine, R.id.pulllistview, R.id.rad_empty_layout, R.id.btn_refresh);
    }

    @Test
    public void switchesTheMaturityChoiceAndShowsARefusal() throws Exception {
        investor("13900000042");
        buy(10602, "\"amount\":\"1000\"");
        Activity item = openFirstRow(fromMyTab(R.id.mine_migd_investment), R.id.pulllistview);
        final Spinner choice = (Spinner) item.findViewById(R.id.finish_type);
        // Choosing position 0 is expected to make the server store finish_type 1, which is checked
        // below by posting the token request.
        choice.setSelection(0);
        layOut();
        // The toast comes only after the server replies, so the test idles until any toast exists.
        idleUntil(new Condition() {
            public boolean holds() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(post(new TokenRequestBean(NetConstans.MINEMIGDINVERSTMENTMAIN, token)).contains("\"finish_type\":\"1\""));
        // 在别的设备登录后，这里的切换被拒绝，选择回到服务端记下的到期赎回
        post(new LoginRequestBean("13900000042", Base64.getEncoder().encodeToString(
                LoginRegexUtil.encrypt("abc12345".getBytes("UTF-8"), "13900000042")), "other", "", "", "1", "9", "", "1.0"));
        choice.setSelection(1);
        layOut();
        idleUntil(new Condition() {
            public boolean holds() {
                // The success toast from the first switch is still the latest one, so the wait
                // must look for this exact failure text rather than for any toast.
                return "切换失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The spinner is moved back to the choice the server kept, and that only shows in
        // getSelectedItemPosition after another layout pass.
        layOut();
        assertEquals(0, choice.getSelectedItemPosition());
    }

    /** Lets the next frame lay the screen out (a spinner reports its selection after layout). */
    private static void layOut() {
        // Advances the main looper's clock by one second and runs every task due by then.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
