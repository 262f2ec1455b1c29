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
public class MineMIGDInverstmentActivityTest extends InvestorTestBase {

    @Test
    public void listsTheIncreasedPlanBoughtAndOpensIt() throws Exception {
        investor("13900000041");
        buy(10602, "\"amount\":\"1000\"");
        Activity mine = fromMyTab(R.id.mine_migd_investment);
        assertEquals(MineMIGDInverstmentActivity.class, mine.getClass());
        Activity item = openFirstRow(mine, R.id.pulllistview);
        assertEquals("1000.00", text(item, R.id.start_amount));
        assertEquals("7.0", text(item, R.id.rate));
        assertEquals("第1月", text(item, R.id.month));
        comeBack(mine);
        assertEquals("1000.00", firstRowText(mine, R.id.pulllistview, R.id.right_startmoney));
    }

    @Test
    public void retriesAFailedLaterPageFromTheFirst() throws Exception {
        investor("13900000042");
        buyEleven(10602, "\"amount\":\"1000\"");
        Activity mine = AppHost.start(MineMIGDInverstmentActivity.class, new Intent());
        failPullThenRetry(mine, R.id.pulllistview, R.id.rad_empty_layout, R.id.btn_refresh);
        assertEquals(11, rows(mine, R.id.pulllistview).getCount());
    }
}
