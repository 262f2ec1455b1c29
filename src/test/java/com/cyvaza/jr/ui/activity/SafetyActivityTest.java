/*
 * Opens the security screen with the security data and count that a SafetyRequesBean query returns
 * for an account that has passed real-name authentication, and checks each item's state text.
 * Phone and real name are done, so the level reads 2 of 4. Bank card and trade password show as
 * missing, and tapping the bank item must start BindingBankActivity.
 */
package com.cyvaza.jr.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cyvaza.StandInTestBase;
import com.cyvaza.http.request.bean.AuthenticRequesBean;
import com.cyvaza.http.request.bean.SafetyRequesBean;
import com.cyvaza.http.response.bean.SafetyResponseBean;
import com.cyvaza.jr.AppHost;
import com.cyvaza.jr.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafetyActivityTest extends StandInTestBase {

    /**
     * Reads the current text of the view with this id; a view that is not a TextView throws
     * ClassCastException.
     */
    private static String text(SafetyActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheItemsAndOpensBankCardForTheMissingOne() throws Exception {
        AppHost.grantManifestPermissions();
        String token = registerAndLogIn("13800000171", "abc12345");
        // Authentication is posted before the safety query, so the extras handed to the screen
        // already count it.
        post(new AuthenticRequesBean(token, "张三", "110101199001011234"));
        SafetyResponseBean bean = new Gson().fromJson(post(new SafetyRequesBean(token)), SafetyResponseBean.class);
        SafetyActivity page = AppHost.start(SafetyActivity.class, new Intent()
                .putExtra("safety", bean.getData_security()).putExtra("safety_num", bean.getData_numSafety()));
        assertEquals("已完成2项安全认证（共4项）", text(page, R.id.safety_level));
        // The mobile is shown with its middle four digits masked: 13800000171 becomes 138****0171.
        assertEquals("138****0171", text(page, R.id.safety_phone_state));
        assertEquals("已认证", text(page, R.id.safety_truename_state));
        assertEquals("未绑定", text(page, R.id.safety_bank_state));
        assertEquals("未设置", text(page, R.id.safety_password_state));
        page.findViewById(R.id.safety_bank).performClick();
        // getNextStartedActivity returns the intent the tap started, without running that screen.
        assertEquals(BindingBankActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
