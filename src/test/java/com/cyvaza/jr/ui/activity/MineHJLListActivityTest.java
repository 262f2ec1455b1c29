/*
 * Covers the holdings list for buys made with operation 10704 and product 501. The tests open a
 * bought row, recover from failed later pages, start over after recreation, and check that
 * MineHJLListActivityold reloads each tab separately. Tests buy once to check row contents, or
 * eleven times to spill past a ten-row page. The server is made unreachable by pointing
 * cyvaza.server at port 1.
 */
package com.cyvaza.jr.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyvaza.jr.AppHost;
import com.cyvaza.jr.R;
import com.cyvaza.jr.fragment.MineHJLHoldInvestRecodFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MineHJLListActivityTest extends InvestorTestBase {

    @Test
    public void listsTheHjlBoughtAndOpensIt() throws Exception {
        investor("13900000051");
        buy(10704, "\"product_id\":\"501\",\"amount\":\"1000\"");
        Activity mine = fromMyTab(R.id.mine_hjl);
        assertEquals(MineHJLListActivity.class, mine.getClass());
        // openFirstRow clicks position 1, past the header, and returns the screen it opens.
        Activity item = openFirstRow(mine, R.id.pullListView_mine);
        assertEquals("合聚利第01期", text(item, R.id.project_name));
        assertEquals("1000.00", text(item, R.id.start_amount));
        assertEquals("3个月", text(item, R.id.duration));
        comeBack(mine);
        // After coming back, the list's first row must still name the same product.
        assertEquals("合聚利第01期", firstRowText(mine, R.id.pullListView_mine, R.id.textview));
    }

    @Test
    public void retriesAFailedLaterPageFromTheFirst() throws Exception {
        investor("13900000052");
        buyEleven(10704, "\"product_id\":\"501\",\"amount\":\"1000\"");
        Activity mine = AppHost.start(MineHJLListActivity.class, new Intent());
        // After the retry the list holds 11 rows: the header plus page one, not page one plus the
        // failed page.
        failPullThenRetry(mine, R.id.pullListView_mine, R.id.ll_net_error, R.id.bt_empty_listview_mine);
        assertEquals(11, rows(mine, R.id.pullListView_mine).getCount());
    }

    /** Turned, then left and come back to: the holdings list starts again from its first page. */
    @Test
    public void recreatedListStartsAgainFromTheFirstPageOnReturn() throws Exception {
        investor("13900000052");
        buyEleven(10704, "\"product_id\":\"501\",\"amount\":\"1000\"");
        // setup runs the activity to resumed, and waiting for rows makes sure the first load
        // finished before recreate.
        ActivityController<MineHJLListActivity> controller = Robolectric.buildActivity(MineHJLListActivity.class).setup();
        rows(controller.get(), R.id.pullListView_mine);
        controller.recreate();
        final MineHJLListActivity mine = controller.get();
        assertEquals(11, rows(mine, R.id.pullListView_mine).getCount());
        ((MineHJLHoldInvestRecodFragment) mine.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.id_stickynavlayout_viewpager + ":0")).onPullUpToRefresh(null);
        // The fragment is found by the tag FragmentPagerAdapter gives view pager page 0. Its
        // onPullUpToRefresh loads page two, bringing the count to 12.
        idleUntil(new Condition() {
            public boolean holds() throws Exception {
                return rows(mine, R.id.pullListView_mine).getCount() == 12;
            }
        });
        comeBack(mine);
        // After comeBack the list is back to 11 rows, starting over from page one.
        assertEquals(11, rows(mine, R.id.pullListView_mine).getCount());
    }

    /** Old holdings screen: after a failed next page, 重新加载 or a pull loads its own tab again from page 1. */
    @Test
    public void oldListReloadsItsOwnTabAfterAFailedLoad() throws Exception {
        investor("13900000053");
        buyEleven(10704, "\"product_id\":\"501\",\"amount\":\"1000\"");
        final MineHJLListActivityold old = AppHost.start(MineHJLListActivityold.class, new Intent());
        MineCurrentActivityTest.rows(old.listview1);
        // The first pass recovers through the reload view and the second through another
        // onRefresh. Both must end at 11 rows.
        for (boolean retry : new boolean[] {true, false}) {
            System.setProperty("cyvaza.server", "http://127.0.0.1:1");
            old.onRefresh(old.listview1);
            failed(old.view1);
            System.setProperty("cyvaza.server", server.getUrl());
            if (retry) {
                old.view1.findViewById(R.id.tv_re_synchronize_network).performClick();
            } else {
                old.onRefresh(old.listview1);
            }
            assertEquals(11, MineCurrentActivityTest.rows(old.listview1).getCount());
        }
        System.setProperty("cyvaza.server", "http://127.0.0.1:1");
        // Switching to the second tab while the server is unreachable makes that tab's first load
        // fail.
        tap(old, R.id.text2);
        failed(old.view2);
        System.setProperty("cyvaza.server", server.getUrl());
        old.view2.findViewById(R.id.tv_re_synchronize_network).performClick();
        // After the reload the tab's error block is hidden and its list is shown.
        assertEquals(View.GONE, old.view2.findViewById(R.id.ll_synchronize_network_error).getVisibility());
        assertEquals(View.VISIBLE, old.listview2.getVisibility());
    }

    private static void failed(final View tab) throws Exception {
        // Waits until the given tab's network error block becomes visible.
        idleUntil(new Condition() {
            public boolean holds() {
                return tab.findViewById(R.id.ll_synchronize_network_error).getVisibility() == View.VISIBLE;
            }
        });
    }
}
