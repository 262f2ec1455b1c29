/*
 * Drives the product record tabs with a funded investor who buys eleven times, so the records
 * overflow one ten-row page. Each test then checks how a failed later page recovers. The
 * InvestorTestBase helpers do the work: investor stores the token, buyEleven posts the buys, and
 * failPullThenRetry or failedPagesStartFromTheFirst point the app at a dead port and then back at
 * the server.
 */
package com.cyvaza.jr.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvaza.jr.AppHost;
import com.cyvaza.jr.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 投资记录 tabs of the product pages: who invested, ten a page. */
@RunWith(RobolectricTestRunner.class)
public class InvestRecordTabsTest extends InvestorTestBase {

    @Test
    public void increasedPlanRecordsRetryOrPullAFailedLaterPageFromTheFirst() throws Exception {
        investor("13900000161");
        buyEleven(10602, "\"amount\":\"1000\"");
        Activity zl = AppHost.start(ManageZLActivity.class, new Intent());
        // failedPagesStartFromTheFirst expects 11 rows after each recovery, which is the header
        // plus page one's ten.
        failedPagesStartFromTheFirst(zl, R.id.pull_fd, R.id.rl_error, R.id.reload);
    }

    @Test
    public void heJuLiRecordsKeepTheTopThreeOverPagesAndRetryFromTheFirst() throws Exception {
        investor("13900000162");
        buyEleven(10704, "\"product_id\":\"501\",\"amount\":\"1000\"");
        Activity details = AppHost.start(ManageHJLDetailsActivity.class, new Intent().putExtra("id", "501"));
        // The indicator child tagged "1" is clicked first to show the records tab, before any wait
        // on pull_fd.
        details.findViewById(R.id.id_stickynavlayout_indicator).findViewWithTag("1").performClick();
        failPullThenRetry(details, R.id.pull_fd, R.id.rl_error, R.id.reload);
        final ListView list = rows(details, R.id.pull_fd);
        // the top three, then ten records
        assertEquals(12, list.getCount());
        // Dragging up from the list's end asks for the next page, and the wait below holds once
        // more than the 12 rows are in.
        drag((PullToRefreshListView) details.findViewById(R.id.pull_fd), true);
        idleUntil(new Condition() {
            public boolean holds() {
                return list.getAdapter().getCount() > 12;
            }
        });
        // Position 1 skips the header row. Each buy was 1000, shown with two decimals and 元.
        TextView first = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.money_first);
        assertEquals("1000.00元", first.getText().toString());
    }
}
