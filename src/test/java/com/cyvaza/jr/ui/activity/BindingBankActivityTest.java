/*
 * Binds a bank card for a logged-in user whose identity was authenticated by an
 * AuthenticRequesBean post. The card number and mobile are typed, the SMS code that the server
 * issues is entered in the dialog, and the page finishing marks success. The card is then checked
 * through a BankBindingRequestBean post, whose reply holds only the card's last four digits.
 */
package com.cyvaza.jr.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.cyvaza.StandInTestBase;
import com.cyvaza.http.request.bean.AuthenticRequesBean;
import com.cyvaza.http.request.bean.BankBindingRequestBean;
import com.cyvaza.jr.AppHost;
import com.cyvaza.jr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BindingBankActivityTest extends StandInTestBase {

    @Test
    public void bindsCardWithSmsCode() throws Exception {
        AppHost.grantManifestPermissions();
        final String mobile = "13800000111";
        String token = registerAndLogIn(mobile, "abc12345");
        post(new AuthenticRequesBean(token, "张三", "110101199001011234"));
        // The code the mobile holds before the request; the wait below ends once the server holds
        // a different one.
        final String registered = server.smsCode(mobile);
        final BindingBankActivity page = AppHost.start(BindingBankActivity.class, new Intent());
        ((EditText) page.findViewById(R.id.auth_editText1)).setText("6222020200112233445");
        ((EditText) page.findViewById(R.id.auth_editText2)).setText(mobile);
        page.findViewById(R.id.auth_button1).performClick();
        idleUntil(new Condition() {
            public boolean holds() {
                return !registered.equals(server.smsCode(mobile));
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.sms_code)).setText(server.smsCode(mobile));
        // One-second clock step before the confirm tap, as with every other tap in these tests.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        dialog.findViewById(R.id.sms_pos).performClick();
        idleUntil(new Condition() {
            public boolean holds() {
                return page.isFinishing();
            }
        });
        // "3445" is the last four digits of the typed card number 6222020200112233445.
        assertTrue(post(new BankBindingRequestBean(token)).contains("\"card_no\":\"3445\""));
    }
}
