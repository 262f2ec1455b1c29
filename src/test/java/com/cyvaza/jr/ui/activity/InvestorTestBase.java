package com.cyvaza.jr.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvaza.StandInTestBase;
import com.cyvaza.http.request.bean.MyPropertyRequesBean;
import com.cyvaza.http.response.bean.MyPropertyResponseBean;
import com.cyvaza.jr.AppHost;
import com.cyvaza.jr.fragment.TabMainActivity;
import com.cyvaza.jr.utils.Tools;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** A user with complete security, 20000 yuan recharged and paid, who buys through the stand-in's buy operations. */
public abstract class InvestorTestBase extends StandInTestBase {
    protected String token;

    protected void investor(String mobile) throws Exception {
        token = fundedUser(mobile, "20000");
    }

    /** Posts the raw buy JSON the app's invest screens build; fields go into data beside the trade password. */
    protected void buy(int function, String fields) throws Exception {
        // The JSON is built by hand. coupon_id 0 buys without a coupon, and 123456 is the trade
        // password the tests pay with.
        String reply = post(JsonParser.parseString("{\"function\":" + function + ",\"token\":\"" + token
                + "\",\"data\":{" + fields + ",\"password\":\"123456\",\"coupon_id\":\"0\"}}"));
        // The reply is the assertion message, so a refusal shows its reason.
        assertTrue(reply, reply.contains("\"status\":1"));
    }

    protected MyPropertyResponseBean.TData property() throws Exception {
        return new Gson().fromJson(post(new MyPropertyRequesBean(token)), MyPropertyResponseBean.class).getData();
    }

    /** Taps an entry of the My tab and builds the screen it leads to. */
    protected Activity fromMyTab(int entry) throws Exception {
        TabMainActivity tab = AppHost.start(TabMainActivity.class, new Intent().putExtra(Tools.TAB, 2));
        // Lets the tab lay out before its entry is tapped.
        ShadowLooper.idleMainLooper();
        tap(tab, entry);
        return AppHost.runUntilNext(tab, 10000);
    }

    /** Waits for the first row of a pull-to-refresh list and taps it (row 0 is the list's header). */
    protected Activity openFirstRow(Activity screen, int listId) throws Exception {
        ListView list = rows(screen, listId);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Position 1 is the first row after the header.
        list.performItemClick(null, 1, 0);
        return AppHost.follow(screen);
    }

    /** Back from the screen it opened: the screen stops, restarts and lays out again. */
    protected static void comeBack(Activity screen) {
        Instrumentation host = ShadowInstrumentation.getInstrumentation();
        // The calls follow the order Android uses when a stopped screen comes back; restart comes
        // only after stop.
        host.callActivityOnPause(screen);
        host.callActivityOnStop(screen);
        host.callActivityOnRestart(screen);
        host.callActivityOnStart(screen);
        host.callActivityOnResume(screen);
        ShadowLooper.idleMainLooper();
    }

    protected String firstRowText(Activity screen, int listId, int textId) throws Exception {
        ListView list = rows(screen, listId);
        // Position 1 is the first row after the header.
        return ((TextView) list.getAdapter().getView(1, null, list).findViewById(textId)).getText().toString();
    }

    /** The list once its rows arrived. */
    protected static ListView rows(Activity screen, int listId) throws Exception {
        final ListView list = ((PullToRefreshListView) screen.findViewById(listId)).getRefreshableView();
        idleUntil(new Condition() {
            public boolean holds() {
                // The header alone counts 1, so more than 1 means rows arrived. A list that is
                // already filled passes at once.
                return list.getCount() > 1;
            }
        });
        return list;
    }

    /** A click past the app's double-click guard. */
    protected static void tap(Activity screen, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        screen.findViewById(id).performClick();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Eleven buys alike: one more than a page of ten rows. */
    protected void buyEleven(int function, String fields) throws Exception {
        for (int i = 0; i < 11; i++) {
            buy(function, fields);
        }
    }

    /**
     * Drags the list down from its top, or scrolls it to its end and drags it up from there, as a user refreshes
     * it or loads the next page, and lets go.
     */
    static void drag(PullToRefreshListView view, boolean up) {
        if (up) {
            ListView list = view.getRefreshableView();
            // Jumps to the last row before dragging; otherwise the drag would only scroll the
            // list.
            list.setSelection(list.getCount() - 1);
            ShadowLooper.idleMainLooper();
            // a last row taller than the list shows only its top: scroll on to its end
            for (int i = 0; i < 100 && list.canScrollVertically(1); i++) {
                // Stops after at most 100 steps of 8 px, 800 px in all.
                list.scrollListBy(8);
            }
        }
        // Up moves the finger from y 600 to y 100, and down the reverse. DOWN, MOVE and UP 50 ms
        // apart make one drag and its release.
        int from = up ? 600 : 100;
        int to = up ? 100 : 600;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, to, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, to, 0));
    }

    protected void failPullThenRetry(Activity screen, int listId, int errorId, int retryId) throws Exception {
        failPullThenRetry(screen.getWindow().getDecorView(), listId, errorId, retryId);
    }

    /**
     * A later page fails and retry lists page 1 (ten rows); it fails again and, with the stand-in back, a pull up
     * lists page 1 too.
     */
    protected void failedPagesStartFromTheFirst(Activity screen, int listId, int errorId, int retryId) throws Exception {
        failPullThenRetry(screen, listId, errorId, retryId);
        // 11 is the header plus page 1's ten rows, so the failed page was replaced by the first.
        assertEquals(11, rows(screen, listId).getCount());
        failPullThenRetry(screen, listId, errorId, 0);
        assertEquals(11, rows(screen, listId).getCount());
    }

    /**
     * Once the list under root shows its rows, pulls up for the next page while no server answers, then taps the
     * error view's retry (or, for retryId 0, pulls up again) with the stand-in back and lets a reply that changes
     * the rows arrive.
     */
    protected void failPullThenRetry(View root, int listId, int errorId, int retryId) throws Exception {
        PullToRefreshListView view = (PullToRefreshListView) root.findViewById(listId);
        final ListView list = view.getRefreshableView();
        final View error = root.findViewById(errorId);
        idleUntil(new Condition() {
            public boolean holds() {
                return list.getCount() > 1;
            }
        });
        // nothing listens on port 1: the request fails as with no network
        System.setProperty("cyvaza.server", "http://127.0.0.1:1");
        drag(view, true);
        idleUntil(new Condition() {
            public boolean holds() {
                return error.getVisibility() == View.VISIBLE;
            }
        });
        // This is the adapter's count while the error shows; the wait below ends when a reply
        // changes it.
        int shown = list.getAdapter().getCount();
        System.setProperty("cyvaza.server", server.getUrl());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        if (retryId == 0) {
            drag(view, true);
        } else {
            error.findViewById(retryId).performClick();
        }
        // Waits up to 3 seconds of wall time and returns even if the count never changed; the
        // callers check the rows.
        long end = System.currentTimeMillis() + 3000;
        while (list.getAdapter().getCount() == shown && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
