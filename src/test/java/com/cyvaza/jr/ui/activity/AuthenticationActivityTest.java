/*
 * Robolectric tests for the real-name screen against the local server. A valid ID card is stored
 * and then shown masked, and a malformed one is refused with a toast while the server stores no
 * name. In the welcome flow, the security screens leave for the main tabs only on the back key.
 * Each test first grants the manifest permissions and logs in a user.
 */
package com.cyvaza.jr.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvaza.StandInTestBase;
import com.cyvaza.http.request.bean.AuthRequestBean;
import com.cyvaza.jr.AppHost;
import com.cyvaza.jr.R;
import com.cyvaza.jr.fragment.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest extends StandInTestBase {

    /**
     * Opens the screen, fills in the name and ID fields and taps submit. The reply is handled
     * later, so callers must idle for it.
     */
    private AuthenticationActivity submit(String idcard) throws Exception {
        AuthenticationActivity auth = AppHost.start(AuthenticationActivity.class, new Intent());
        ((EditText) auth.findViewById(R.id.auth_editText1)).setText("张三");
        ((EditText) auth.findViewById(R.id.auth_editText2)).setText(idcard);
        auth.findViewById(R.id.auth_bt).performClick();
        return auth;
    }

    @Test
    public void setsRealNameAndThenShowsIt() throws Exception {
        AppHost.grantManifestPermissions();
        String token = registerAndLogIn("13800000101", "abc12345");
        // An 18-character ID ending in X is accepted.
        final AuthenticationActivity auth = submit("11010119900101123X");
        // The screen finishes itself once the server has confirmed, and the test waits for that.
        idleUntil(new Condition() {
            public boolean holds() {
                return auth.isFinishing();
            }
        });
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        // The server's auth query for the same token must now include the name.
        assertTrue(post(new AuthRequestBean(token)).contains("张三"));
        final AuthenticationActivity again = AppHost.start(AuthenticationActivity.class, new Intent());
        // On reopening, the screen fetches the stored identity and switches to its read-only view.
        idleUntil(new Condition() {
            public boolean holds() {
                return again.findViewById(R.id.auth_to_watch).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, again.findViewById(R.id.auth_truename).getVisibility());
        assertEquals("张三", ((TextView) again.findViewById(R.id.auth_truename_watch)).getText().toString());
        // The mask keeps the first two characters, puts three asterisks in place of the next
        // three, and keeps the last thirteen.
        assertEquals("11***119900101123X", ((TextView) again.findViewById(R.id.auth_idcrad_watch)).getText().toString());
    }

    @Test
    public void malformedIdCardIsRefused() throws Exception {
        AppHost.grantManifestPermissions();
        String token = registerAndLogIn("13800000102", "abc12345");
        submit("01234567");
        // The toast is checked without idling, so the eight-digit ID is refused before any server
        // reply is handled.
        assertEquals("请输入真实的身份证号", ShadowToast.getTextOfLatestToast());
        // The auth query then answers with -3 rather than a name.
        assertTrue(post(new AuthRequestBean(token)).contains("-3"));
    }

    /** Opened in the welcome flow, the security screens go on to the main tabs on the back key only. */
    @Test
    public void onlyBackLeavesTheWelcomeFlowForTheMainTabs() throws Exception {
        AppHost.grantManifestPermissions();
        registerAndLogIn("13800000103", "abc12345");
        for (Class<? extends Activity> screen : Arrays.asList(AuthenticationActivity.class,
                BindingBankActivity.class, BindingActivity.class)) {
            Activity page = AppHost.start(screen, new Intent().putExtra("welcome", 1));
            // A key other than back starts nothing.
            page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
            assertNull(screen.getSimpleName(), shadowOf(page).getNextStartedActivity());
            // With welcome set to 1, back opens the main tabs on each of the three screens.
            page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals(TabMainActivity.class.getName(),
                    shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
