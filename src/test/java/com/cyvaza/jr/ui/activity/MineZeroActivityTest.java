/*
 * Robolectric tests for the zero-interest order screen and its older two-tab version. The orders
 * are bought with function 10807, product 603 and standard 4. The first test reaches the new
 * screen from the regular holdings page and checks the row and its detail. The second runs the
 * shared failed-page check with this screen's own error layout and button ids. The third drives
 * the old screen's held and expired tabs. It switches the server property to an unreachable
 * loopback port around single pulls, then restores it, so that the held rows survive failed pulls
 * and each retry button hides its error view.
 */
package com.cyvaza.jr.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.cyvaza.jr.AppHost;
import com.cyvaza.jr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineZeroActivityTest extends InvestorTestBase {

    @Test
    public void opensZeroAndListsTheOrder() throws Exception {
        investor("13900000061");
        buy(10807, "\"product_id\":\"603\",\"standard_id\":\"4\"");
        Activity before = fromMyTab(R.id.mine_regular);
        // The zero screen is opened from the regular holdings page, and runUntilNext returns the
        // activity that this tap started.
        tap(before, R.id.open_zero);
        Activity mine = AppHost.runUntilNext(before, 10000);
        assertEquals(MineZeroActivity.class, mine.getClass());
        assertEquals("视频会员年卡", firstRowText(mine, R.id.pulllistview, R.id.tv_title_branch));
        assertEquals("8000.00", firstRowText(mine, R.id.pulllistview, R.id.tv_price));
        // Opening the first row shows the order detail, whose repayment style is read straight
        // from the new activity.
        assertEquals("到期还本", text(openFirstRow(mine, R.id.pulllistview), R.id.repayment_style));
    }

    @Test
    public void retriesOrPullsAFailedLaterPageFromTheFirst() throws Exception {
        // fundedUser is used here instead of investor, and its token is stored in the shared token
        // field that buyEleven then uses.
        token = fundedUser("13900000062", "90000");
        buyEleven(10807, "\"product_id\":\"603\",\"standard_id\":\"4\"");
        Activity mine = AppHost.start(MineZeroActivity.class, new Intent());
        // This screen has its own ids for the error layout and the retry button, ll_net_error and
        // btn_empty, which differ from the other holdings screens.
        failedPagesStartFromTheFirst(mine, R.id.pulllistview, R.id.ll_net_error, R.id.btn_empty);
    }

    @Test
    public void theOldZeroScreenLoadsTheExpiredTabAndItsPulls() throws Exception {
        investor("13900000062");
        buy(10807, "\"product_id\":\"603\",\"standard_id\":\"4\"");
        final MineZeroActivityold mine = AppHost.start(MineZeroActivityold.class, new Intent());
        // Waits for the held tab's first load before any tab is switched.
        heldRows(mine);
        // The expired tab counts as loaded once its list has an empty view set; with only one held
        // order, that tab is expected to be empty.
        tap(mine, R.id.text2);
        idleUntil(new Condition() {
            public boolean holds() {
                return mine.listview2.getRefreshableView().getEmptyView() != null;
            }
        });
        tap(mine, R.id.text1);
        // 第2页没有订单，再拉一次仍然会请求并结束刷新
        MyListScreensTest.pull(mine.listview1, true);
        MyListScreensTest.pull(mine.listview1, true);
        String url = server.getUrl();
        // Nothing listens on port 1 of the loopback address, so the next request fails at once.
        System.setProperty("cyvaza.server", "http://127.0.0.1:1");
        MyListScreensTest.pull(mine.listview1, true);
        System.setProperty("cyvaza.server", url);
        // The held tab's retry button is clicked after the server URL is restored, so the reload
        // succeeds.
        mine.view1.findViewById(R.id.btnLoading).performClick();
        // Two adapter items, the same count heldRows waited for on the first load, show that the
        // failure and the retry neither doubled nor dropped the held order.
        assertEquals(2, heldRows(mine).getAdapter().getCount());
        // 失败后再上拉：从第1页起，持有的订单仍在
        System.setProperty("cyvaza.server", "http://127.0.0.1:1");
        MyListScreensTest.pull(mine.listview1, true);
        System.setProperty("cyvaza.server", url);
        MyListScreensTest.pull(mine.listview1, true);
        assertEquals(2, heldRows(mine).getAdapter().getCount());
        // 已到期 failed: its 重新加载 asks for the expired orders again
        tap(mine, R.id.text2);
        // The expired tab's loading view must be gone first, so the refresh below starts from a
        // loaded state.
        final View loading = mine.view2.findViewById(R.id.layoutLoading);
        idleUntil(new Condition() {
            public boolean holds() {
                return loading.getVisibility() == View.GONE;
            }
        });
        System.setProperty("cyvaza.server", "http://127.0.0.1:1");
        // onRefresh is called directly on the expired list instead of dragging it.
        mine.onRefresh(mine.listview2);
        final View error = mine.view2.findViewById(R.id.relativeLayout);
        idleUntil(new Condition() {
            public boolean holds() {
                return error.getVisibility() == View.VISIBLE;
            }
        });
        System.setProperty("cyvaza.server", url);
        error.findViewById(R.id.btnLoading).performClick();
        // No idling happens between the click and this check, so the click itself must hide the
        // error view at once.
        assertEquals(View.GONE, error.getVisibility());
    }

    /**
     * Waits until the held list's adapter has more than one item, meaning its first order has
     * arrived, and returns the inner ListView that the pull-to-refresh wrapper holds.
     */
    private static ListView heldRows(MineZeroActivityold mine) throws Exception {
        final ListView list = mine.listview1.getRefreshableView();
        idleUntil(new Condition() {
            public boolean holds() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 1;
            }
        });
        return list;
    }
}
