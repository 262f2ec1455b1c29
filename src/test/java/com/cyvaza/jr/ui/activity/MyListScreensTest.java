package com.cyvaza.jr.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvaza.StandInTestBase;
import com.cyvaza.http.request.bean.InfoListRequestBean;
import com.cyvaza.http.request.bean.RechargeSMSRequestBean;
import com.cyvaza.jr.AppHost;
import com.cyvaza.jr.R;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class MyListScreensTest extends StandInTestBase {

    private String logIn(String mobile) throws Exception {
        // Permissions are granted before the account is registered and logged in; the token
        // returned by registerAndLogIn is passed back.
        AppHost.grantManifestPermissions();
        return registerAndLogIn(mobile, "abc12345");
    }

    /** The list once its first row arrived. */
    private ListView list(Activity page, int id) throws Exception {
        final ListView list = ((PullToRefreshListView) page.findViewById(id)).getRefreshableView();
        idleUntil(new Condition() {
            public boolean holds() {
                // An adapter count above one is taken as the first record being present, and the
                // tests read that record at position 1.
                return list.getAdapter() != null && list.getAdapter().getCount() > 1;
            }
        });
        return list;
    }

    private static String text(ListView list, int row, int id) {
        // Passing a null convertView makes the adapter build a fresh row, so the text comes from
        // the adapter's data even for rows not laid out on screen.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void recordsListTheRechargeAlsoUnderItsFilter() throws Exception {
        // Funding with 500 leaves a single recharge record of 500.00, which the first row then
        // shows.
        fundedUser("13800000161", "500");
        RecordMineActivity page = AppHost.start(RecordMineActivity.class, new Intent());
        final ListView list = list(page, R.id.pulllistview);
        assertEquals("充值", text(list, 1, R.id.record_type));
        assertEquals("500.00", text(list, 1, R.id.record_money));
        GridView grid = (GridView) page.findViewById(R.id.listView1_record_mine);
        // The filter grid is opened before its items are clicked.
        page.findViewById(R.id.tv_select).performClick();
        // Grid item 3 selects the redemption filter; this user has no redemptions, so the list
        // must switch to its empty view with 没有资金记录.
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
        assertEquals("赎回记录", ((TextView) page.findViewById(R.id.discount_mine_use)).getText().toString());
        idleUntil(new Condition() {
            public boolean holds() {
                return list.getEmptyView() != null && list.getEmptyView().getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("没有资金记录", ((TextView) list.getEmptyView()).getText().toString());
        // Grid item 4 selects the recharge filter, and the 500 recharge must come back after the
        // filtered list was empty.
        grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, 4);
        assertEquals("充值记录", ((TextView) page.findViewById(R.id.discount_mine_use)).getText().toString());
        assertEquals("充值", text(list(page, R.id.pulllistview), 1, R.id.record_type));
    }

    @Test
    public void unusedCouponsListTheNewUserCoupon() throws Exception {
        logIn("13800000162");
        ListView list = list(AppHost.start(DiscountMineUnusedActivity.class, new Intent()), R.id.reward_detail_listview);
        assertEquals("新手红包", text(list, 1, R.id.discount_title));
        assertEquals("20元", text(list, 1, R.id.discount_mine_money));
    }

    @Test
    public void openingTheWelcomeMessageMarksItRead() throws Exception {
        String token = logIn("13800000163");
        InfoListActivity page = AppHost.start(InfoListActivity.class, new Intent());
        ListView list = list(page, R.id.listView);
        assertEquals("注册成功", text(list, 1, R.id.tv_info_title));
        // Clicking position 1 opens the first message, and runUntilNext returns the detail
        // activity that the click started.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Activity detail = AppHost.runUntilNext(page, 10000);
        assertEquals("注册成功", ((TextView) detail.findViewById(R.id.et_title)).getText().toString());
        assertTrue(post(new InfoListRequestBean(token, "1", "-1")).contains("\"msg_status\":\"1\""));
    }

    @Test
    public void noticesOpenTheirDetail() throws Exception {
        // Notices are listed without any login, so only the permissions are granted.
        AppHost.grantManifestPermissions();
        NoticeActivity page = AppHost.start(NoticeActivity.class, new Intent());
        ListView list = list(page, R.id.pulllistview);
        assertEquals("平台升级公告", text(list, 1, R.id.notice_content));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Activity detail = AppHost.follow(page);
        assertEquals("平台升级公告", ((TextView) detail.findViewById(R.id.notice_title)).getText().toString());
    }

    /** Drags the list down (or up at its end) past the threshold, lets go and waits for the refresh to end. */
    static void pull(PullToRefreshListView view, boolean up) throws Exception {
        // The label asserted visible below shows that the drag went past the threshold and started
        // a refresh.
        InvestorTestBase.drag(view, up);
        // Child 2 is taken as the bottom label for a pull up and child 0 as the top label for a
        // pull down.
        final View label = view.getChildAt(up ? 2 : 0);
        assertEquals(View.VISIBLE, label.getVisibility());
        idleUntil(new Condition() {
            public boolean holds() {
                return label.getVisibility() == View.GONE;
            }
        });
    }

    /** Pulls up the shown rows once while the server can't be reached. */
    private void failedPullUp(final PullToRefreshListView list) throws Exception {
        // The pull must start from a loaded list, or it would overlap the first load rather than
        // ask for a later page.
        idleUntil(new Condition() {
            public boolean holds() {
                return list.getRefreshableView().getCount() > 1;
            }
        });
        System.setProperty("cyvaza.server", "http://127.0.0.1:1");
        pull(list, true);
        System.setProperty("cyvaza.server", server.getUrl());
    }

    /** After a pull up that failed the coupons, messages and notices are listed again; a pull or 重新加载 asks the failed page, once. */
    @Test
    public void aFailedPullUpLosesNoPage() throws Exception {
        // Funding with 2000 leaves the balance needed for the 1000 purchase posted below.
        String token = fundedUser("13800000164", "2000");
        DiscountMineUnusedActivity unused = AppHost.start(DiscountMineUnusedActivity.class, new Intent());
        failedPullUp(unused.pulllistview);
        // A normal pull after the failed one must still list the new-user coupon in the first row.
        pull(unused.pulllistview, true);
        assertEquals("新手红包", text(list(unused, R.id.reward_detail_listview), 1, R.id.discount_title));
        DiscountMineActivity tabs = AppHost.start(DiscountMineActivity.class, new Intent());
        failedPullUp(tabs.listview1);
        // The failed pull leaves tdata at 1.
        assertEquals(1, tabs.tdata);
        // Buying product 202 with coupon_id 1 through function 10402 uses the coupon, so the
        // used-coupon screen has a row to page through.
        post(JsonParser.parseString("{\"function\":10402,\"token\":\"" + token + "\",\"data\":{\"product_id\":"
                + "\"202\",\"amount\":\"1000\",\"password\":\"123456\",\"coupon_id\":\"1\"}}"));
        DiscountMineUsedActivity used = AppHost.start(DiscountMineUsedActivity.class, new Intent());
        failedPullUp(used.pulllistview);
        assertEquals(1, used.tdata);
        retry(used, R.id.btn_reload, R.id.layout_reload_view);
        // After the retry, the used list holds two items, the same count as a freshly loaded first
        // page with one coupon.
        assertEquals(2, used.pulllistview.getRefreshableView().getCount());
        InfoListActivity messages = AppHost.start(InfoListActivity.class, new Intent());
        failedPullUp(messages.listview);
        assertEquals(1, messages.page);
        NoticeActivity notices = AppHost.start(NoticeActivity.class, new Intent());
        failedPullUp(notices.pulllistview);
        assertEquals(1, notices.tdata);
        // The notices screen has its own retry button and loading view ids.
        retry(notices, R.id.btn_reload_data, R.id.ll_loading);
        assertEquals(3, notices.pulllistview.getRefreshableView().getCount());
    }

    /** Taps 重新加载 and waits until its loading view is gone. */
    private static void retry(Activity page, int button, int loadingId) throws Exception {
        // The retry click runs before the loading view is looked up, and the wait is on the
        // loading view hiding again.
        page.findViewById(button).performClick();
        final View loading = page.findViewById(loadingId);
        idleUntil(new Condition() {
            public boolean holds() {
                return loading.getVisibility() == View.GONE;
            }
        });
    }

    /** Paged forward and left before the page came: opened again, the messages start from the first page. */
    @Test
    public void messagesOpenedAgainStartFromTheFirstPage() throws Exception {
        logIn("13800000165");
        InfoListActivity page = AppHost.start(InfoListActivity.class, new Intent());
        list(page, R.id.listView);
        // The list is dragged up without waiting for the next page, and the screen is finished
        // before that page's reply is handled.
        InvestorTestBase.drag((PullToRefreshListView) page.findViewById(R.id.listView), true);
        page.finish();
        InfoListActivity again = AppHost.start(InfoListActivity.class, new Intent());
        // A new instance must show the first message again, not resume from the page the finished
        // screen asked for.
        assertEquals("注册成功", text(list(again, R.id.listView), 1, R.id.tv_info_title));
    }

    /** The reply for the tab just left comes first: the 已用/已过期 tab still says it has none. */
    @Test
    public void couponTabsShowOnlyTheirOwnReplies() throws Exception {
        logIn("13800000166");
        // Starting with an unreachable server makes the first tab show its network error, which
        // must appear before the retry is clicked.
        System.setProperty("cyvaza.server", "http://127.0.0.1:1");
        final DiscountMineActivity page = AppHost.start(DiscountMineActivity.class, new Intent());
        final View error = page.view1.findViewById(R.id.network_eror);
        idleUntil(new Condition() {
            public boolean holds() {
                return error.getVisibility() == View.VISIBLE;
            }
        });
        System.setProperty("cyvaza.server", server.getUrl());
        error.findViewById(R.id.wangluo_error_bt).performClick();
        // Real time is let pass so the retried request for the first tab is still in flight when
        // the second tab is opened.
        Thread.sleep(500);
        page.textView2.performClick();
        Thread.sleep(500);
        idleUntil(new Condition() {
            public boolean holds() {
                return page.listview2.getVisibility() == View.VISIBLE;
            }
        });
        // The second tab must keep its own empty view even though the first tab's reply lands
        // after the switch.
        View empty = page.listview2.getRefreshableView().getEmptyView();
        assertNotNull("no 无记录 on the tab", empty);
        assertEquals("无记录", ((TextView) empty).getText().toString());
    }

    /** The records screen of a user with eleven records (two pages), showing the first page. */
    private RecordMineActivity elevenRecords(String mobile) throws Exception {
        String token = fundedUser(mobile, "500");
        for (int i = 0; i < 10; i++) {
            // Each recharge order of 100 is marked paid straight away, so each becomes a record;
            // with the funding recharge that gives eleven records.
            post(new RechargeSMSRequestBean(token, "100", "123456"));
            server.markPaid(server.unpaidOrders().get(0));
        }
        RecordMineActivity page = AppHost.start(RecordMineActivity.class, new Intent());
        // An adapter count of 11 here and 12 after the next page arrives fits a first page of ten
        // records plus one other adapter item.
        assertEquals(11, list(page, R.id.pulllistview).getAdapter().getCount());
        return page;
    }

    @Test
    public void theNextPageOfRecordsShowsAfterTheFilterWasOpened() throws Exception {
        RecordMineActivity page = elevenRecords("13800000164");
        // The filter is opened and closed again with no choice made, and the next page must still
        // be appended afterwards.
        page.findViewById(R.id.tv_select).performClick();
        page.findViewById(R.id.tv_select).performClick();
        pull(page.pulllistview, true);
        assertEquals(12, page.pulllistview.getRefreshableView().getAdapter().getCount());
    }

    @Test
    public void retryOrPullAfterAFailedNextPageLoadsTheFirstPageAgain() throws Exception {
        RecordMineActivity page = elevenRecords("13800000165");
        failedPullUp(page.pulllistview);
        // The network-error reload after a failed later page must load the first page again, so
        // the count returns to 11 rather than 12.
        page.findViewById(R.id.networkerror_requestdate).performClick();
        assertEquals(11, list(page, R.id.pulllistview).getAdapter().getCount());
        failedPullUp(page.pulllistview);
        // A pull after a second failure also reloads from the first page, leaving 11 items.
        pull(page.pulllistview, true);
        assertEquals(11, list(page, R.id.pulllistview).getAdapter().getCount());
    }
}
