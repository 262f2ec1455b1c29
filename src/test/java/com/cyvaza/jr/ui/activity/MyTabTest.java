package com.cyvaza.jr.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvaza.StandInTestBase;
import com.cyvaza.http.OkHttpClientManager;
import com.cyvaza.http.request.bean.LoginRequestBean;
import com.cyvaza.http.response.bean.LoginResponseBean2;
import com.cyvaza.jr.AppHost;
import com.cyvaza.jr.R;
import com.cyvaza.jr.fragment.TabMainActivity;
import com.cyvaza.jr.pattern.LockPatternUtils;
import com.cyvaza.jr.pattern.PasswordUnlockingActivity;
import com.cyvaza.jr.utils.Constants;
import com.cyvaza.jr.utils.LoginRegexUtil;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.cyvaza.jr.utils.Tools;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest extends StandInTestBase {

    /** Logs in through the stand-in as another device does; returns the new token. */
    private String logInElsewhere(String mobile) throws Exception {
        // The password is encrypted with the mobile number through LoginRegexUtil and
        // Base64-encoded before the login bean is built.
        String password = Base64.getEncoder().encodeToString(
                LoginRegexUtil.encrypt("abc12345".getBytes("UTF-8"), mobile));
        // The raw reply is parsed with Gson into LoginResponseBean2 to take the new token.
        return new Gson().fromJson(post(new LoginRequestBean(mobile, password, "other", "", "", "1", "9", "", "1.0")),
                LoginResponseBean2.class).getData().getToken();
    }

    private static void waitForTotal(final Activity tabs, final String total) throws Exception {
        idleUntil(new Condition() {
            public boolean holds() {
                // Waits on the total text itself, because the other amounts are filled in from the
                // same reply.
                return total.equals(((TextView) tabs.findViewById(R.id.total_property)).getText().toString());
            }
        });
    }

    private static void waitForDialog() throws Exception {
        idleUntil(new Condition() {
            public boolean holds() {
                // Returns once any dialog has been shown, so callers reset ShadowDialog when an
                // earlier dialog could match.
                return ShadowDialog.getLatestDialog() != null;
            }
        });
    }

    @Test
    public void showsTheTotalsAndLogsOut() throws Exception {
        fundedUser("13800000051", "500");
        // The newest token is saved, so the tab does not see a login made elsewhere, which the
        // next test shows leads to a prompt.
        SharedPreUtil.saveToken(logInElsewhere("13800000051"));
        LockPatternUtils.save("13800000051", "0124678");
        final TabMainActivity tabs = AppHost.start(TabMainActivity.class, new Intent().putExtra(Tools.TAB, 2));
        waitForTotal(tabs, "500.00");
        assertEquals("500.00", ((TextView) tabs.findViewById(R.id.balance)).getText().toString());
        assertEquals("0.00", ((TextView) tabs.findViewById(R.id.accumulated_earnings)).getText().toString());
        assertEquals("4", ((TextView) tabs.findViewById(R.id.security)).getText().toString());
        assertEquals("1", ((TextView) tabs.findViewById(R.id.mine_coupon)).getText().toString());
        // The round trip to the messages screen is done twice; each time its result is fed back
        // with receiveResult, and the logged-in layout must still show.
        for (int i = 0; i < 2; i++) {
            InvestJobsTest.click(tabs.findViewById(R.id.imageView1));
            Activity messages = AppHost.runUntilNext(tabs, 10000);
            assertEquals(InfoListActivity.class, messages.getClass());
            shadowOf(tabs).receiveResult(messages.getIntent(), shadowOf(messages).getResultCode(),
                    shadowOf(messages).getResultIntent());
            assertEquals(View.VISIBLE, tabs.findViewById(R.id.login_mine).getVisibility());
        }

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tabs.findViewById(R.id.setting).performClick();
        Activity setting = AppHost.follow(tabs);
        // Logging out needs the confirm dialog's positive button, after which the saved token and
        // password are both empty.
        setting.findViewById(R.id.setting_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.alert_pos).performClick();
        assertEquals("", SharedPreUtil.getToken());
        assertEquals("", SharedPreUtil.getUPwd());
        Activity after = AppHost.follow(setting);
        assertEquals(View.VISIBLE, after.findViewById(R.id.unlong_mine).getVisibility());
        assertEquals(View.GONE, after.findViewById(R.id.login_mine).getVisibility());

        // Pressing login with the password empty must give the toast; only the password is typed
        // next, so the mobile has to be filled in already.
        InvestJobsTest.click(after.findViewById(R.id.btn_login));
        assertEquals("账号或密码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) after.findViewById(R.id.password)).setText("abc12345");
        InvestJobsTest.click(after.findViewById(R.id.btn_login));
        waitForTotal(after, "500.00");
        // After the login succeeds, no value in the user-info preferences may equal the plain
        // password.
        assertFalse(after.getSharedPreferences(SharedPreUtil.USERINFO, 0).getAll().containsValue("abc12345"));
    }

    @Test
    public void loginOnAnotherDeviceSendsBackToPasswordLogin() throws Exception {
        AppHost.grantManifestPermissions();
        Constants.user_token = true;
        registerAndLogIn("13800000052", "abc12345");
        // A login from another device makes the token saved by registerAndLogIn stale, so the tab
        // opened next must show the logged-in-elsewhere alert.
        logInElsewhere("13800000052");
        TabMainActivity tabs = AppHost.start(TabMainActivity.class, new Intent().putExtra(Tools.TAB, 2));
        waitForDialog();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("您的账号在别处登录，请重新输入密码登录",
                ((TextView) alert.findViewById(R.id.alert_msg)).getText().toString());
        // Confirming the alert clears the saved token and then opens the password unlock screen.
        alert.findViewById(R.id.alert_pos).performClick();
        assertEquals("", SharedPreUtil.getToken());
        Activity unlock = AppHost.follow(tabs);
        assertEquals(PasswordUnlockingActivity.class, unlock.getClass());

        ((EditText) unlock.findViewById(R.id.password)).setText("abc12345");
        InvestJobsTest.click(unlock.findViewById(R.id.btn_login));
        AppHost.runUntilNext(unlock, 10000);
        // A further login elsewhere after the unlock must bring the alert back on a new tab
        // screen.
        logInElsewhere("13800000052");
        // Resetting the shadow dialogs keeps waitForDialog from matching the first alert.
        ShadowDialog.reset();
        AppHost.start(TabMainActivity.class, new Intent().putExtra(Tools.TAB, 2));
        waitForDialog();
    }

    /** Lets the replies to what a screen sent arrive. */
    private static void repliesArrive() throws Exception {
        idleUntil(new Condition() {
            public boolean holds() {
                // Waits until OkHttp's dispatcher has no running call, then runs what the replies
                // posted to the main looper; a test passes if none of that throws on a destroyed
                // screen.
                return OkHttpClientManager.getInstance().getOkHttpClient().getDispatcher().getRunningCallCount() == 0;
            }
        });
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void leavingBeforeTheTotalsOrTheLoginReplyArrive() throws Exception {
        fundedUser("13800000054", "500");
        Intent mine = new Intent().putExtra(Tools.TAB, 2);
        // the stand-in answers under its own lock: holding it keeps the replies back until the screen is gone
        synchronized (server) {
            Robolectric.buildActivity(TabMainActivity.class, mine).setup().pause().stop().destroy();
        }
        repliesArrive();

        // An empty token makes the tab show the login form, whose password field is filled next.
        SharedPreUtil.saveToken("");
        ActivityController<TabMainActivity> tabs = Robolectric.buildActivity(TabMainActivity.class, mine).setup();
        ((EditText) tabs.get().findViewById(R.id.password)).setText("abc12345");
        synchronized (server) {
            InvestJobsTest.click(tabs.get().findViewById(R.id.btn_login));
            tabs.pause().stop().destroy();
        }
        repliesArrive();
    }

    /** The holdings and record lists, each left before its page came and before its failure came. */
    @Test
    public void listsLeftBeforeTheirReplyOrFailureArrives() throws Exception {
        fundedUser("13800000055", "500");
        Class<?>[] lists = {ManageZLActivity.class, MineHJLListActivity.class, MineCurrentActivity.class,
                MineInverstmentActivity.class, MineMIGDInverstmentActivity.class, RegularActivity.class,
                MineZeroActivity.class};
        for (Class<?> list : lists) {
            synchronized (server) {
                // Each list is first destroyed while the lock holds back its reply, so the reply
                // arrives after the screen is gone.
                Robolectric.buildActivity(list.asSubclass(Activity.class)).setup().pause().stop().destroy();
            }
            repliesArrive();
            // a server that takes the request and then goes away
            ServerSocket gone = new ServerSocket(0);
            System.setProperty("cyvaza.server", "http://127.0.0.1:" + gone.getLocalPort());
            Robolectric.buildActivity(list.asSubclass(Activity.class)).setup().pause().stop().destroy();
            gone.close();
            repliesArrive();
            System.setProperty("cyvaza.server", server.getUrl());
        }
    }
}
