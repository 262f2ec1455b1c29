package com.cyvaza.jr.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyvaza.StandInTestBase;
import com.cyvaza.http.request.bean.LoginRequestBean2;
import com.cyvaza.jr.AppHost;
import com.cyvaza.jr.R;
import com.cyvaza.jr.fragment.TabMainActivity;
import com.cyvaza.jr.pattern.PasswordUnlockingActivity;
import com.cyvaza.jr.utils.Constants;
import com.cyvaza.jr.utils.LoginRegexUtil;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.cyvaza.jr.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest extends StandInTestBase {

    @Test
    public void showsTheTotalsAndLogsOut() throws Exception {
        String token = fundedUser("13800000051", "500");
        final TabMainActivity tabs = AppHost.start(TabMainActivity.class, new Intent().putExtra(Tools.TAB, 2));
        idleUntil(new Condition() {
            public boolean holds() {
                return "500.00".equals(((TextView) tabs.findViewById(R.id.total_property)).getText().toString());
            }
        });
        assertEquals("500.00", ((TextView) tabs.findViewById(R.id.balance)).getText().toString());
        assertEquals("0.00", ((TextView) tabs.findViewById(R.id.accumulated_earnings)).getText().toString());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tabs.findViewById(R.id.setting).performClick();
        Activity setting = AppHost.follow(tabs);
        setting.findViewById(R.id.setting_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.alert_pos).performClick();
        assertEquals("", SharedPreUtil.getToken());
        assertEquals("", SharedPreUtil.getUPwd());
        Activity after = AppHost.follow(setting);
        assertEquals(View.VISIBLE, after.findViewById(R.id.unlong_mine).getVisibility());
        assertEquals(View.GONE, after.findViewById(R.id.login_mine).getVisibility());
    }

    @Test
    public void loginOnAnotherDeviceSendsBackToPasswordLogin() throws Exception {
        AppHost.grantManifestPermissions();
        Constants.user_token = true;
        registerAndLogIn("13800000052", "abc12345");
        String password = Base64.getEncoder().encodeToString(
                LoginRegexUtil.encrypt("abc12345".getBytes("UTF-8"), "13800000052"));
        post(new LoginRequestBean2("13800000052", password, "other", "", "", "1", "9", "", "1.0"));
        final TabMainActivity tabs = AppHost.start(TabMainActivity.class, new Intent().putExtra(Tools.TAB, 2));
        idleUntil(new Condition() {
            public boolean holds() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("您的账号在别处登录，请重新输入密码登录",
                ((TextView) alert.findViewById(R.id.alert_msg)).getText().toString());
        alert.findViewById(R.id.alert_pos).performClick();
        assertEquals("", SharedPreUtil.getToken());
        assertEquals(PasswordUnlockingActivity.class, AppHost.follow(tabs).getClass());
    }
}
