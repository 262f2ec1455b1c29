/*
 * Tests pull-to-refresh on the supported-banks list. banks waits until the list's adapter holds
 * five rows. MyListScreensTest.pull pulls the list, with its boolean choosing the kind of pull.
 * For one pull the cyvaza.server system property points at an address where the load fails. The
 * later checks show that the list keeps its five rows and ends with the last-page toast.
 */
package com.cyvaza.jr.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.cyvaza.StandInTestBase;
import com.cyvaza.jr.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SupportBankActivityTest extends StandInTestBase {

    /**
     * Five is the row count that every check in this file expects; if it never appears, idleUntil
     * makes the test fail.
     */
    private static ListView banks(SupportBankActivity page) throws Exception {
        final ListView list = page.pulllistview.getRefreshableView();
        idleUntil(new Condition() {
            public boolean holds() {
                return list.getAdapter() != null && list.getAdapter().getCount() == 5;
            }
        });
        return list;
    }

    @Test
    public void pullingRefreshesTheBanksAndSaysWhenThereAreNoMore() throws Exception {
        SupportBankActivity page = AppHost.start(SupportBankActivity.class, new Intent());
        banks(page);
        MyListScreensTest.pull(page.pulllistview, false);
        assertEquals(5, banks(page).getAdapter().getCount());
        // Nothing normally listens on loopback port 1, so this pull's load fails. The property is
        // set back straight after, so later pulls reach the test server again.
        System.setProperty("cyvaza.server", "http://127.0.0.1:1");
        MyListScreensTest.pull(page.pulllistview, true);
        System.setProperty("cyvaza.server", server.getUrl());
        MyListScreensTest.pull(page.pulllistview, true);
        assertEquals(5, banks(page).getAdapter().getCount());
        // With all banks already listed, a further pull must give the last-page toast and leave
        // the five rows in place.
        MyListScreensTest.pull(page.pulllistview, true);
        assertEquals("已是最后一页", ShadowToast.getTextOfLatestToast());
        assertEquals(5, banks(page).getAdapter().getCount());
    }
}
