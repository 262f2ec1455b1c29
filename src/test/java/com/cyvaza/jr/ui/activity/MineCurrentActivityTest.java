/*
 * Covers the holding screens reached through operation 10302 buys. The tests redeem part of a
 * holding, check the redeem screen's refusals, and exercise the trade record lists on
 * MineCurrentActivity and MineCurrentActivityold. Balance and holding are read back through
 * property(). Failed-page tests set cyvaza.server to a port nothing listens on, wait for the error
 * view, restore server.getUrl() and retry.
 */
package com.cyvaza.jr.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cyvaza.jr.AppHost;
import com.cyvaza.jr.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineCurrentActivityTest extends InvestorTestBase {

    @Test
    public void redeemsPartOfTheCurrentHolding() throws Exception {
        investor("13900000011");
        buy(10302, "\"amount\":\"1000\"");
        // fromMyTab returns the screen the My tab entry starts. The wait holds once the holding's
        // total shows 1000.00.
        final Activity mine = fromMyTab(R.id.mine_going_investment);
        idleUntil(new Condition() {
            public boolean holds() {
                return "1000.00".equals(text(mine, R.id.totalAmount));
            }
        });
        tap(mine, R.id.redeem);
        RedeemActivity redeem = (RedeemActivity) AppHost.runUntilNext(mine, 10000);
        // submit returns the same RedeemActivity, so runUntilNext can wait for the screen it
        // starts.
        Activity done = AppHost.runUntilNext(submit(redeem, "300", "123456"), 10000);
        assertEquals(RedeemSuccessActivity.class, done.getClass());
        // 20000 funded minus 1000 bought plus 300 redeemed gives 19300.00, and the holding drops
        // from 1000 to 700.00.
        assertEquals("19300.00", property().getBalance());
        assertEquals("700.00", property().getCurrent_hold());
    }

    @Test
    public void refusesBadAmountsAndWrongTradePassword() throws Exception {
        investor("13900000012");
        buy(10302, "\"amount\":\"1000\"");
        RedeemActivity redeem = AppHost.start(RedeemActivity.class, new Intent());
        // 150 is not a multiple of 100, 1100 exceeds the 1000 held, and 300 is valid but sent with
        // a wrong password.
        assertEquals("请输入100的整数倍", toastAfter(submit(redeem, "150", "123456")));
        assertEquals("不能大于可赎回金额", toastAfter(submit(redeem, "1100", "123456")));
        assertEquals("交易密码错误", toastAfter(submit(redeem, "300", "654321")));
        // None of the three refused tries changed the holding.
        assertEquals("1000.00", property().getCurrent_hold());
    }

    @Test
    public void oldScreenListsTradeRecordsOnItsTabAgainAfterReturning() throws Exception {
        investor("13900000013");
        buy(10302, "\"amount\":\"1000\"");
        MineCurrentActivityold old = AppHost.start(MineCurrentActivityold.class, new Intent());
        tap(old, R.id.tv_capital);
        // Two rows are the header plus the single buy.
        assertEquals(2, rows(old.listview2).getCount());
        // After comeBack the tab is tapped again and must still list exactly that one record.
        comeBack(old);
        tap(old, R.id.tv_capital);
        assertEquals(2, rows(old.listview2).getCount());
    }

    /** Old screen: 重新加载 on 交易记录 after a failed next page loads that page. */
    @Test
    public void oldScreenReloadsTheTradeRecordsPageThatFailed() throws Exception {
        investor("13900000014");
        // Eleven buys fill a page of ten, plus one row on page two.
        buyEleven(10302, "\"amount\":\"100\"");
        final MineCurrentActivityold old = AppHost.start(MineCurrentActivityold.class, new Intent());
        tap(old, R.id.tv_capital);
        final ListView list = rows(old.listview2);
        System.setProperty("cyvaza.server", "http://127.0.0.1:1");
        // onRefresh is called directly on listview2 while the server is unreachable, so its load
        // fails.
        old.onRefresh(old.listview2);
        idleUntil(new Condition() {
            public boolean holds() {
                return old.view2.findViewById(R.id.rl_net00).getVisibility() == View.VISIBLE;
            }
        });
        System.setProperty("cyvaza.server", server.getUrl());
        old.view2.findViewById(R.id.bt_reqest).performClick();
        idleUntil(new Condition() {
            public boolean holds() {
                // 12 rows means the header plus all eleven records: page one kept and the failed
                // page's record added.
                return list.getCount() == 12;
            }
        });
    }

    /**
     * Works like the base class's rows but takes the pull-to-refresh list itself, for screens that
     * hold their lists as fields. A count above 1 means rows beyond the header arrived.
     */
    static ListView rows(final PullToRefreshListView list) throws Exception {
        idleUntil(new Condition() {
            public boolean holds() {
                return list.getRefreshableView().getCount() > 1;
            }
        });
        return list.getRefreshableView();
    }

    private static RedeemActivity submit(RedeemActivity redeem, String money, String password) {
        ((EditText) redeem.findViewById(R.id.redeem_edit_money)).setText(money);
        ((EditText) redeem.findViewById(R.id.redeem_edit_password)).setText(password);
        tap(redeem, R.id.redeem_button);
        return redeem;
    }

    private static String toastAfter(RedeemActivity redeem) throws Exception {
        // The count is taken before waiting, so each call waits for a new toast even when the text
        // repeats.
        final int shown = ShadowToast.shownToastCount();
        idleUntil(new Condition() {
            public boolean holds() {
                return ShadowToast.shownToastCount() > shown;
            }
        });
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void tradeRecordsRetryTheFailedLaterPage() throws Exception {
        investor("13900000013");
        buyEleven(10302, "\"amount\":\"1000\"");
        MineCurrentActivity mine = AppHost.start(MineCurrentActivity.class, new Intent());
        // The tab tagged "1" shows mFragments[1], whose view is the root failPullThenRetry
        // searches.
        mine.findViewById(R.id.id_stickynavlayout_indicator).findViewWithTag("1").performClick();
        View trades = mine.mFragments[1].getView();
        failPullThenRetry(trades, R.id.pulllistview, R.id.layout_net_error_parent, R.id.bt_empty_again);
        ListView list = ((PullToRefreshListView) trades.findViewById(R.id.pulllistview)).getRefreshableView();
        // Header plus all eleven records after the retried page.
        assertEquals(12, list.getCount());
    }
}
