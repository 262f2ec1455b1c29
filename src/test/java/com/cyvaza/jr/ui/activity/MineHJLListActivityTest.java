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
public class MineHJLListActivityTest extends InvestorTestBase {

    @Test
    public void listsTheHjlBoughtAndOpensIt() throws Exception {
        investor("13900000051");
        buy(10704, "\"product_id\":\"501\",\"amount\":\"1000\"");
        Activity mine = fromMyTab(R.id.mine_hjl);
        assertEquals(MineHJLListActivity.class, mine.getClass());
        Activity item = openFirstRow(mine, R.id.pullListView_mine);
        assertEquals("合聚利第01期", text(item, R.id.project_name));
        assertEquals("1000.00", text(item, R.id.start_amount));
        assertEquals("3个月", text(item, R.id.duration));
        comeBack(mine);
        assertEquals("合聚利第01期", firstRowText(mine, R.id.pullListView_mine, R.id.textview));
    }

    @Test
    public void retriesAFailedLaterPageFromTheFirst() throws Exception {
        investor("13900000052");
        buyEleven(10704, "\"product_id\":\"501\",\"amount\":\"1000\"");
        Activity mine = AppHost.start(MineHJLListActivity.class, new Intent());
        failPullThenRetry(mine, R.id.pullListView_mine, R.id.ll_net_error, R.id.bt_empty_listview_mine);
        assertEquals(11, rows(mine, R.id.pullListView_mine).getCount());
    }
}
