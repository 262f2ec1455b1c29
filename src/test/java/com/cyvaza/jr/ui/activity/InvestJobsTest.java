/*
 * Runs every kind of purchase against the server for a user funded with 20000 before each test.
 * The paths covered are current, fixed-term with a coupon, increased, direct projects from two
 * entries, 合聚利 twice, and a zero-price buy with an address. Other tests check the 合聚利 form,
 * product lists when loads fail, countdowns after their screen is destroyed, and recreation. The
 * usual path waits for a screen field to become non-null, then buy taps the button and builds the
 * invest screen. pay or payHeJuLi fills amount and password and taps, and assertHeld checks
 * holdings and balance. Failed loads are forced by pointing the cyvaza.server property at an
 * unreachable address and setting it back to server.getUrl().
 */
package com.cyvaza.jr.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvaza.StandInTestBase;
import com.cyvaza.consts.NetConstans;
import com.cyvaza.http.request.bean.DiscountMineRequestBaseBean;
import com.cyvaza.http.request.bean.TokenRequestBean;
import com.cyvaza.jr.AppHost;
import com.cyvaza.jr.R;
import com.cyvaza.jr.fragment.TabMainActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class InvestJobsTest extends StandInTestBase {
    /**
     * Token of the user funded in richUser; read by assertHeld.
     */
    private String token;

    @Before
    public void richUser() throws Exception {
        // Each test starts from a fresh user holding 20000, so each expected balance is 20000
        // minus what that test paid.
        token = fundedUser("13900000001", "20000");
    }

    /** The stand-in's list of the user's holdings holds the text, and the balance is lower. */
    private void assertHeld(int function, String text, String balance) throws Exception {
        // function is the request code posted with the token; the reply must contain text.
        assertTrue(post(new TokenRequestBean(function, token)).contains(text));
        String yue = post(new TokenRequestBean(NetConstans.yue, token));
        // The balance comes back as formatbalance with two decimals, for example 19000.00.
        assertTrue(yue.contains("\"formatbalance\":\"" + balance + "\""));
    }

    static void click(View view) {
        // One-second clock step before the tap, so no two taps in a test happen at the same clock
        // time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    /** Clicks the buy button, lets isAuth and the balance reply run, and builds the invest screen. */
    private Activity buy(Activity page, int button) throws Exception {
        click(page.findViewById(button));
        // Allows runUntilNext a limit of 10000 to reach the next screen.
        return AppHost.runUntilNext(page, 10000);
    }

    /** Lets the replies of requests sent together all arrive. */
    private static void settle() throws Exception {
        // Sleeps 300 ms of real time so that replies on their way can come back, then runs the
        // main looper; it waits on no condition, so a slower reply may still be pending.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
    }

    private Activity pay(final InvestActivity invest, String amount) throws Exception {
        idleUntil(new Condition() {
            public boolean holds() {
                // minlimit is set once the product's limits have loaded; the amount is typed only
                // after that.
                return invest.minlimit != null;
            }
        });
        invest.et_amount.setText(amount);
        idleUntil(new Condition() {
            public boolean holds() {
                // Waits for the coupon row yhq to show after the amount is typed, before the
                // password and the tap.
                return invest.yhq.getVisibility() == View.VISIBLE;
            }
        });
        invest.et_password.setText("123456");
        click(invest.btn);
        // Returns whichever screen the pay tap leads to; callers check its type.
        return AppHost.runUntilNext(invest, 10000);
    }

    @Test
    public void currentPlan() throws Exception {
        final ManageHqActivity hq = AppHost.start(ManageHqActivity.class, new Intent());
        idleUntil(new Condition() {
            public boolean holds() {
                // pid is set once the product has loaded, and buy needs it before the tap.
                return hq.pid != null;
            }
        });
        InvestActivity invest = (InvestActivity) buy(hq, R.id.btn);
        // This screen opens the invest screen with intype 1; increasedPlan expects 3 and buyDirect
        // expects 4.
        assertEquals(1, invest.intype);
        Activity success = pay(invest, "1000");
        // The pay button shows the typed amount with two decimals: 1000 becomes 确认支付1000.00元.
        assertEquals("确认支付1000.00元", invest.btn.getText().toString());
        assertTrue(success instanceof SuccessActivity);
        assertEquals("1000元", ((TextView) success.findViewById(R.id.textView3)).getText().toString());
        // 20000 − 1000 = 19000.00.
        assertHeld(NetConstans.MINE_CURRENT_INFO, "\"totalAmount\":\"1000.00\"", "19000.00");
    }

    @Test
    public void fixedTermWithTheWelcomeCoupon() throws Exception {
        // Second row of the list behind the home_dq entry, tapped on its ll_basedata view.
        final ManageDqDetailsActivity details = (ManageDqDetailsActivity) fromHomeRow(R.id.home_dq, 1, R.id.ll_basedata);
        idleUntil(new Condition() {
            public boolean holds() {
                return details.resp != null;
            }
        });
        InvestActivity invest = (InvestActivity) buy(details, R.id.btn);
        // The invest screen is opened for product 202.
        assertEquals("202", invest.query_id);
        Activity success = pay(invest, "1000");
        assertTrue(success instanceof SuccessActivity);
        // 1000 is bought but only 980 leaves the balance: 20000 − 980 = 19020.00, the 20 being
        // covered by the coupon that the next line finds used.
        assertHeld(NetConstans.REGULARMAIN, "定期计划3个月", "19020.00");
        // In the user's coupon list, the welcome coupon is now marked 已使用.
        assertTrue(post(new DiscountMineRequestBaseBean(token, "1", "2")).contains("已使用"));
    }

    @Test
    public void increasedPlan() throws Exception {
        final ManageZLActivity zl = AppHost.start(ManageZLActivity.class, new Intent());
        idleUntil(new Condition() {
            public boolean holds() {
                return zl.query_id != null;
            }
        });
        InvestActivity invest = (InvestActivity) buy(zl, R.id.btn);
        assertEquals(3, invest.intype);
        assertTrue(pay(invest, "300") instanceof SuccessActivity);
        // 20000 − 300 = 19700.00.
        assertHeld(NetConstans.MINEMIGDINVERSTMENTMAIN, "增利计划", "19700.00");
    }

    @Test
    public void directProject() throws Exception {
        final ManageZTHomeActivity home = AppHost.start(ManageZTHomeActivity.class, new Intent());
        idleUntil(new Condition() {
            public boolean holds() {
                return home.mAdapter != null;
            }
        });
        // Builds the first row afresh through the adapter, with a null convertView, and taps its
        // txa1 view to open the details.
        click(home.mAdapter.getView(0, null, home.pulllistview.getRefreshableView()).findViewById(R.id.txa1));
        buyDirect((ManageZTDetailsActivity) AppHost.follow(home), "车贷项目A01");
    }

    @Test
    public void directProjectFromTheBeginnersCorner() throws Exception {
        buyDirect((ManageZTDetailsActivity) fromHomeRow(R.id.home_beginners, 1, R.id.ll_item), "新手项目C03");
    }

    /** From an entry of the home tab to the screen that a view of a row of its list opens. */
    private static Activity fromHomeRow(int entry, int row, int view) throws Exception {
        TabMainActivity tabs = AppHost.start(TabMainActivity.class, new Intent());
        click(tabs.findViewById(entry));
        Activity screen = AppHost.follow(tabs);
        ListView list = InvestorTestBase.rows(screen, R.id.pulllistview);
        // The row number is offset by one for the adapter position, so row 1 is fetched at
        // position 2.
        click(list.getAdapter().getView(row + 1, null, list).findViewById(view));
        return AppHost.follow(screen);
    }

    /** Buys 200 yuan of the 项目直投 product on its detail page, however the page was opened. */
    private void buyDirect(final ManageZTDetailsActivity details, String name) throws Exception {
        idleUntil(new Condition() {
            public boolean holds() {
                return details.infos != null;
            }
        });
        InvestActivity invest = (InvestActivity) buy(details, R.id.btn);
        // The invest screen gets the product's own id from the loaded details.
        assertEquals(4, invest.intype);
        assertEquals(details.infos.getData().getId(), invest.query_id);
        assertTrue(pay(invest, "200") instanceof SuccessActivity);
        // 20000 − 200 = 19800.00, the same for both ways of opening the page.
        assertHeld(NetConstans.GETMINEINVERSTMENT, name, "19800.00");
    }

    @Test
    public void heJuLi() throws Exception {
        final ManageHJLListActivity list = AppHost.start(ManageHJLListActivity.class, new Intent());
        idleUntil(new Condition() {
            public boolean holds() {
                return list.mAdapter != null;
            }
        });
        // Same row-building tap as in directProject, on the 合聚利 list.
        click(list.mAdapter.getView(0, null, list.pulllistview.getRefreshableView()).findViewById(R.id.txa1));
        final ManageHJLDetailsActivity details = (ManageHJLDetailsActivity) AppHost.follow(list);
        idleUntil(new Condition() {
            public boolean holds() {
                return details.infos != null;
            }
        });
        assertTrue(payHeJuLi(details) instanceof SuellySuccessActivity);
        // The first 1000 costs 980 because 20 of it is covered by the coupon: 20000 − 980 =
        // 19020.00.
        assertHeld(NetConstans.MINEHJLLIST, "合聚利第01期", "19020.00");
        // 红包已用，无优惠券时按输入的金额支付
        assertTrue(payHeJuLi(details) instanceof SuellySuccessActivity);
        assertHeld(NetConstans.MINEHJLLIST, "合聚利第01期", "18020.00");
    }

    private Activity payHeJuLi(ManageHJLDetailsActivity details) throws Exception {
        final SuellyInvestActivity invest = (SuellyInvestActivity) buy(details, R.id.btn);
        idleUntil(new Condition() {
            public boolean holds() {
                return invest.start_amount != null;
            }
        });
        // The first settle comes after the product has loaded and the second after the amount is
        // typed, so replies prompted by either step are in before the tap.
        settle();
        invest.et_amount.setText("1000");
        settle();
        invest.et_password.setText("123456");
        click(invest.btn);
        return AppHost.runUntilNext(invest, 10000);
    }

    @Test
    public void zeroBuyWithAnAddress() throws Exception {
        final ManageZeroListActivity zero = AppHost.start(ManageZeroListActivity.class, new Intent());
        idleUntil(new Condition() {
            public boolean holds() {
                return zero.adapter != null;
            }
        });
        // Clicks grid position 0 with a null view, so the click handling must not use the view.
        zero.mGridView.performItemClick(null, 0, 0);
        final ManageZeroDetailsActivity details = (ManageZeroDetailsActivity) AppHost.follow(zero);
        idleUntil(new Condition() {
            public boolean holds() {
                return details.infos != null;
            }
        });
        click(details.btn);
        // Waits for the start request itself rather than following it, so the screen can be built
        // below with a kept controller.
        idleUntil(new Condition() {
            public boolean holds() {
                return shadowOf(details).peekNextStartedActivity() != null;
            }
        });
        ActivityController<GratisInvestActivity> controller = Robolectric.buildActivity(GratisInvestActivity.class,
                shadowOf(details).getNextStartedActivity()).setup();
        final GratisInvestActivity gratis = controller.get();
        idleUntil(new Condition() {
            public boolean holds() {
                return gratis.pid != null;
            }
        });
        gratis.findViewById(R.id.gratis_add_img).performClick();
        final EditorActivity editor = (EditorActivity) AppHost.follow(gratis);
        editor.editor_name.setText("张三");
        editor.editor_mobile.setText("13900000001");
        editor.editor_more.setText("幸福路1号");
        // Opens the first picker, which needs no wait before it is confirmed.
        editor.linearLayout3.performClick();
        confirm(editor.pwOptions);
        editor.linearLayout4.performClick();
        // The second picker is confirmed only once chinaCities has been filled.
        idleUntil(new Condition() {
            public boolean holds() {
                return !editor.chinaCities.isEmpty();
            }
        });
        confirm(editor.pwOptions);
        // The title menu saves the address, and the editor finishes.
        editor.findViewById(R.id.title_menu).performClick();
        idleUntil(new Condition() {
            public boolean holds() {
                return editor.isFinishing();
            }
        });
        // Brings the invest screen back to the front the way it would after the editor closes; the
        // address view showing then proves the new address was picked up.
        controller.pause().stop().restart().resume();
        idleUntil(new Condition() {
            public boolean holds() {
                return gratis.gratis_editor.getVisibility() == View.VISIBLE;
            }
        });
        // A wrong password first, which must be refused with the 交易密码错误 toast before the right one
        // is used.
        gratis.et_password.setText("654321");
        click(gratis.btn);
        idleUntil(new Condition() {
            public boolean holds() {
                return "交易密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        gratis.et_password.setText("123456");
        click(gratis.btn);
        assertTrue(AppHost.runUntilNext(gratis, 10000) instanceof GratisSuccessActivity);
        // Function 10809 lists the order by its address; the buy took 10000, so 20000 − 10000 =
        // 10000.00 is left.
        assertHeld(10809, "幸福路1号", "10000.00");
    }

    /** The picker's "确定". */
    private static void confirm(PopupWindow picker) {
        ((ViewGroup) ((ViewGroup) picker.getContentView()).getChildAt(0)).getChildAt(2).performClick();
    }

    /** The 合聚利 invest screen as its detail page opens it, once the product has loaded. */
    private static SuellyInvestActivity heJuLiForm() throws Exception {
        // Starts the invest screen with the same extras its detail page passes, so the test can
        // skip that page.
        final SuellyInvestActivity invest = AppHost.start(SuellyInvestActivity.class, new Intent()
                .putExtra("query_id", "501").putExtra("product_type", "5").putExtra("InType", 4));
        idleUntil(new Condition() {
            public boolean holds() {
                return invest.start_amount != null;
            }
        });
        settle();
        return invest;
    }

    private static String latestToast() throws Exception {
        idleUntil(new Condition() {
            public boolean holds() {
                // Waits for any toast to appear, then returns its text.
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void heJuLiPaidWithoutAnAmountIsRefusedByTheServer() throws Exception {
        SuellyInvestActivity invest = heJuLiForm();
        // No amount is typed, so the form sends the request anyway and shows the server's refusal.
        invest.et_password.setText("123456");
        click(invest.btn);
        // The refusal states the minimum of 1000 and steps of 100.
        assertEquals("1000元起投，100元递增", latestToast());
    }

    @Test
    public void heJuLiCouponPanelListsTheCouponAndClosesBeforeItArrived() throws Exception {
        SuellyInvestActivity invest = heJuLiForm();
        invest.et_amount.setText("1000");
        // Opens the coupon panel and closes it at once, before the coupon list has arrived.
        click(invest.layyh);
        click(invest.acitivty_deposit.findViewById(R.id.btn_back));
        // With the panel closed early, the label still reads 可用优惠券.
        assertEquals("可用优惠券", invest.yhq_label.getText().toString());
        // After the list has come back, opening the panel again shows the single coupon.
        settle();
        click(invest.layyh);
        ListView coupons = invest.depostit_radiogroup;
        assertEquals(1, coupons.getAdapter().getCount());
        assertEquals("新手红包", ((TextView) coupons.getAdapter().getView(0, null, coupons)
                .findViewById(R.id.textView2)).getText().toString());
    }

    @Test
    public void heJuLiShortOfMoneyOffersARechargeOfTheDifference() throws Exception {
        SuellyInvestActivity invest = heJuLiForm();
        // 30000 is more than the 20000 balance.
        invest.et_amount.setText("30000");
        settle();
        invest.et_password.setText("123456");
        click(invest.btn);
        idleUntil(new Condition() {
            public boolean holds() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        click(ShadowDialog.getLatestDialog().findViewById(R.id.alert_pos));
        // The recharge screen opened from the dialog is asked for the difference: 30000 − 20000 =
        // 10000.
        assertEquals(10000, shadowOf(invest).getNextStartedActivity().getIntExtra("diffV", 0));
    }

    /**
     * A pull that empties a product list tells the list at once, and so does a failed load of the next page; a pull
     * or 重新加载 after it lists the first page again.
     */
    @Test
    public void productListsShowOnlyTheRowsTheyHold() throws Exception {
        final ManageZTHomeActivity direct = AppHost.start(ManageZTHomeActivity.class, new Intent());
        ListView rows = InvestorTestBase.rows(direct, R.id.listmsg);
        // Pull-down called directly on the listener; ListView.getCount keeps the count from the
        // last change the list was told of, so the equal counts show the list was notified at
        // once.
        direct.onPullDownToRefresh(direct.pulllistview);
        assertEquals(rows.getAdapter().getCount(), rows.getCount());
        InvestorTestBase.rows(direct, R.id.listmsg);
        failNextPage(direct, direct);
        assertEquals(rows.getAdapter().getCount(), rows.getCount());
        // Points requests back at the server after failNextPage redirected them.
        System.setProperty("cyvaza.server", server.getUrl());
        direct.onPullUpToRefresh(direct.pulllistview);
        InvestorTestBase.rows(direct, R.id.listmsg);
        ManageHJLListActivity heJuLi = AppHost.start(ManageHJLListActivity.class, new Intent());
        rows = InvestorTestBase.rows(heJuLi, R.id.listmsg);
        heJuLi.onPullDownToRefresh(heJuLi.pulllistview);
        assertEquals(rows.getAdapter().getCount(), rows.getCount());
        InvestorTestBase.rows(heJuLi, R.id.listmsg);
        failNextPage(heJuLi, heJuLi);
        System.setProperty("cyvaza.server", server.getUrl());
        // 重新加载 on the error view reloads the first page; the wait ends once the adapter holds more
        // than one entry.
        heJuLi.findViewById(R.id.tv_refresh).performClick();
        // Final copy of rows for the anonymous Condition.
        final ListView shown = rows;
        idleUntil(new Condition() {
            public boolean holds() {
                return shown.getAdapter().getCount() > 1;
            }
        });
        ManageDqHomeActivity fixed = AppHost.start(ManageDqHomeActivity.class, new Intent());
        rows = InvestorTestBase.rows(fixed, R.id.pulllistview);
        // This screen uses a single onRefresh listener on pulllistview instead of the pull-down
        // and pull-up pair.
        fixed.onRefresh(fixed.pulllistview);
        assertEquals(rows.getAdapter().getCount(), rows.getCount());
    }

    /** Pulls up a product list for its next page while no server answers, until its error view shows. */
    private static void failNextPage(final Activity screen, OnRefreshListener2<ListView> list) throws Exception {
        // Requests follow the cyvaza.server property, so port 1 on the loopback address makes the
        // next load fail until callers set it back.
        System.setProperty("cyvaza.server", "http://127.0.0.1:1");
        // Pulls up on listmsg for the next page, which must fail and show layout_net_error.
        list.onPullUpToRefresh((PullToRefreshListView) screen.findViewById(R.id.listmsg));
        idleUntil(new Condition() {
            public boolean holds() {
                return screen.findViewById(R.id.layout_net_error).getVisibility() == View.VISIBLE;
            }
        });
    }

    /** The countdown of a 合聚利 opening in two minutes stops with its screen. */
    @Test
    public void heJuLiCountdownStopsWithItsScreen() throws Exception {
        // An opening time two minutes ahead, in the format passed as the tdate extra.
        String opens = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 120000));
        ActivityController<ManageHJLDetailsActivity> controller = Robolectric.buildActivity(ManageHJLDetailsActivity.class,
                new Intent().putExtra("id", "502").putExtra("tdate", opens)).setup();
        final ManageHJLDetailsActivity details = controller.get();
        idleUntil(new Condition() {
            public boolean holds() {
                return details.btn.getText().toString().startsWith("距开标");
            }
        });
        settle();
        // Destroys the screen while its countdown is still running.
        controller.pause().stop().destroy();
        // Runs five clock minutes, past the two-minute opening; a countdown still running would
        // have changed the text by now.
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
        assertTrue(details.btn.getText().toString(), details.btn.getText().toString().startsWith("距开标"));
    }

    /** 项目直投 opening in two minutes: the countdown stops with its screen; ended, 投资 first checks the security. */
    @Test
    public void directProjectCountdownStopsWithItsScreenAndEndsOnTheSecurityCheck() throws Exception {
        // Logs in a second user who has only registered, which is why the final 投资 tap leads to
        // AuthenticationActivity.
        registerAndLogIn("13900000002", "abc12345");
        String opens = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 120000));
        Intent open = new Intent().putExtra("id", "402").putExtra("tdate", opens);
        // Two screens are built from the same intent; the first is destroyed and the second is
        // kept alive as a control.
        ActivityController<ManageZTDetailsActivity> left = Robolectric.buildActivity(ManageZTDetailsActivity.class, open).setup();
        final ManageZTDetailsActivity gone = left.get();
        final ManageZTDetailsActivity details = Robolectric.buildActivity(ManageZTDetailsActivity.class, open).setup().get();
        idleUntil(new Condition() {
            public boolean holds() {
                return gone.btn.getText().toString().startsWith("距开标") && details.btn.getText().toString().startsWith("距开标");
            }
        });
        left.pause().stop().destroy();
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
        assertTrue(gone.btn.getText().toString(), gone.btn.getText().toString().startsWith("距开标"));
        // The live screen's countdown ran out within the five minutes, so its button now reads 投资.
        assertEquals("投资", details.btn.getText().toString());
        click(details.btn);
        assertEquals(AuthenticationActivity.class, AppHost.runUntilNext(details, 10000).getClass());
    }

    /** Turned, the 活期 screen shows its record list once. */
    @Test
    public void currentPlanRecreatedKeepsOneRecordList() throws Exception {
        ActivityController<ManageHqActivity> controller = Robolectric.buildActivity(ManageHqActivity.class).setup();
        final ManageHqActivity hq = controller.get();
        idleUntil(new Condition() {
            public boolean holds() {
                // Waits until the product has loaded and the pull_fd view is showing before
                // recreating.
                return hq.pid != null && hq.findViewById(R.id.pull_fd).getVisibility() == View.VISIBLE;
            }
        });
        controller.recreate();
        // controller.get() returns the new instance after recreate, and its hq_records container
        // holds exactly one child.
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.hq_records)).getChildCount());
    }
}
