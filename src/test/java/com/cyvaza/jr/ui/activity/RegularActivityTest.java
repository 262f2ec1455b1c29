/*
 * Checks the list of regular holdings with InvestorTestBase helpers: investor sets up a logged-in
 * account, buy places a purchase and openFirstRow opens the list's first row. The first test
 * switches the finish type in the item screen's Spinner, confirms through a RegularRequestBean
 * query that the server stored it, then follows the claim link and reads the first claim. The
 * second test buys eleven holdings so the list has a later page, and leaves the paging-failure
 * checks to failedPagesStartFromTheFirst.
 */
package com.cyvaza.jr.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import com.cyvaza.http.request.bean.RegularRequestBean;
import com.cyvaza.http.response.bean.RegularResponseBean;
import com.cyvaza.jr.AppHost;
import com.cyvaza.jr.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegularActivityTest extends InvestorTestBase {

    @Test
    public void listsTheHoldingSwitchesFinishTypeAndListsItsClaims() throws Exception {
        investor("13900000021");
        buy(10402, "\"product_id\":\"202\",\"amount\":\"1000\"");
        Activity item = openFirstRow(AppHost.start(RegularActivity.class, new Intent()), R.id.pull_listview);
        assertEquals("定期计划3个月", text(item, R.id.project_name));
        assertEquals("1000.00", text(item, R.id.start_amount));
        Spinner finish = (Spinner) item.findViewById(R.id.finish_type);
        assertEquals("本金复投", finish.getSelectedItem());
        finish.setSelection(0);
        idleUntil(new Condition() {
            public boolean holds() {
                return "切换成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The server's answer, not the screen, proves the switch was stored: after position 0 is
        // chosen and the success toast has shown, the first holding's finish_type must read "1".
        RegularResponseBean held = new Gson().fromJson(post(new RegularRequestBean(token, "1", "0")),
                RegularResponseBean.class);
        assertEquals("1", held.getData().get(0).getFinish_type());
        tap(item, R.id.regular_claim);
        Activity claims = AppHost.follow(item);
        assertEquals("个人消费借款A", firstRowText(claims, R.id.toggle_btn, R.id.textView1));
        assertEquals("500.00", firstRowText(claims, R.id.toggle_btn, R.id.hqmoney));
    }

    @Test
    public void retriesOrPullsAFailedLaterPageFromTheFirst() throws Exception {
        investor("13900000022");
        // Eleven purchases give the list a later page that can fail to load, which the shared
        // check then retries or pulls again from the first page.
        buyEleven(10402, "\"product_id\":\"202\",\"amount\":\"1000\"");
        Activity mine = AppHost.start(RegularActivity.class, new Intent());
        failedPagesStartFromTheFirst(mine, R.id.pull_listview, R.id.net_error_layout, R.id.btn_empty_invest);
    }
}
