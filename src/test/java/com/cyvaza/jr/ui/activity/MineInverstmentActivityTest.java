/*
 * Robolectric tests for the direct-investment holdings screen. Each test sets up an investor and
 * posts a purchase with function 10504, then starts the screen through AppHost. The first test
 * reads the first row and the total back. The second test buys eleven times so the list needs a
 * later page, then passes the list, its empty layout and its refresh button to the shared check on
 * failed pages.
 */
package com.cyvaza.jr.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.cyvaza.jr.AppHost;
import com.cyvaza.jr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineInverstmentActivityTest extends InvestorTestBase {

    @Test
    public void listsTheDirectInvestmentBought() throws Exception {
        investor("13900000031");
        buy(10504, "\"product_id\":\"401\",\"amount\":\"1000\"");
        Activity mine = AppHost.start(MineInverstmentActivity.class, new Intent());
        assertEquals("车贷项目A01", firstRowText(mine, R.id.pulllistview, R.id.henu_projectname));
        assertEquals("1000.00", firstRowText(mine, R.id.pulllistview, R.id.right_startmoney));
        assertEquals("1000.00", text(mine, R.id.totalAmount));
    }

    @Test
    public void retriesOrPullsAFailedLaterPageFromTheFirst() throws Exception {
        investor("13900000032");
        // Eleven purchases give more rows than the first page holds, so a later page exists whose
        // loading can fail.
        buyEleven(10504, "\"product_id\":\"401\",\"amount\":\"1000\"");
        Activity mine = AppHost.start(MineInverstmentActivity.class, new Intent());
        failedPagesStartFromTheFirst(mine, R.id.pulllistview, R.id.rad_empty_layout, R.id.btn_refresh);
    }
}
