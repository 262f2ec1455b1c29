/*
 * Buys a fixed-term product so the user holds a claim, then reads its credit id from the first row
 * of the regular holdings list. The test opens the three claim screens with that id and checks
 * that a pull-down refresh on each reloads the same number of rows.
 */
package com.cyvaza.jr.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.cyvaza.http.request.bean.RegularRequestBean;
import com.cyvaza.http.response.bean.RegularResponseBean;
import com.cyvaza.jr.AppHost;
import com.cyvaza.jr.R;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClaimListsTest extends InvestorTestBase {

    /** Pulled down, each claim list loads again: the refresh ends and the same rows are shown. */
    @Test
    public void claimListsReloadWhenPulledDown() throws Exception {
        investor("13900000041");
        buy(10402, "\"product_id\":\"202\",\"amount\":\"1000\"");
        // First row of the holdings page requested with "1" and "0": the holding that was just
        // bought.
        String id = new Gson().fromJson(post(new RegularRequestBean(token, "1", "0")), RegularResponseBean.class)
                .getData().get(0).getCredit_id();
        Activity[] pages = {AppHost.start(ClaimActivity.class, new Intent().putExtra("credit_id", id)),
                AppHost.start(ClaimActivity1.class, new Intent().putExtra("schedule_id", id)),
                AppHost.start(ClaimDqActivity.class, new Intent().putExtra("credit_id", id))};
        // Indexed in step with pages; on ClaimDqActivity the list's id is toggle_btn.
        int[] lists = {R.id.listview, R.id.listview, R.id.toggle_btn};
        for (int i = 0; i < pages.length; i++) {
            int rows = rows(pages[i], lists[i]).getCount();
            PullToRefreshListView list = (PullToRefreshListView) pages[i].findViewById(lists[i]);
            MyListScreensTest.pull(list, false);
            // The row count taken before the pull must match the count after the reload.
            assertEquals(rows, rows(pages[i], lists[i]).getCount());
        }
    }
}
