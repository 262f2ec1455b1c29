/*
 * Robolectric tests for the gesture lock screens, driven by synthetic touch sequences across the
 * 3-by-3 grid. Creating a pattern needs two matching drawings of at least four cells. Unlocking
 * with the saved pattern opens the main tabs, while five wrong drawings clear the token and the
 * pattern and send the user to password entry. Each test first registers and logs in a user
 * through the base class.
 */
package com.cyvaza.jr.pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyvaza.StandInTestBase;
import com.cyvaza.jr.AppHost;
import com.cyvaza.jr.R;
import com.cyvaza.jr.fragment.TabMainActivity;
import com.cyvaza.jr.utils.FileUtils;
import com.cyvaza.jr.utils.MD5;
import com.cyvaza.jr.utils.SharedPreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GesturePasswordTest extends StandInTestBase {

    /** A finger pressing on the first cell, sliding over the others and lifting on the last one. */
    private static void draw(Activity activity, int... cells) {
        View view = activity.findViewById(R.id.gesture_lock);
        // Cells form a square grid of side min(width, height), centred in the view; cell c sits at
        // column c % 3 and row c / 3. For a 480 by 600 view, step is 160 and the vertical offset
        // is (600 - 480) / 2 = 60, so cell 4 is touched at (240, 300).
        float step = Math.min(view.getWidth(), view.getHeight()) / 3f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = (view.getWidth() - 3 * step) / 2 + step * (cells[i] % 3 + 0.5f);
            float y = (view.getHeight() - 3 * step) / 2 + step * (cells[i] / 3 + 0.5f);
            // The first cell gets ACTION_DOWN and the rest get ACTION_MOVE, 50 ms apart. All share
            // the same down time, so they form one gesture.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 50, action, x, y, 0));
            if (i == cells.length - 1) {
                // The finger lifts at the same point 10 ms after the last event, which ends the
                // drawing.
                view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 50 + 10, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    private static String tip(Activity activity) {
        return ((TextView) activity.findViewById(R.id.gesture_tip)).getText().toString();
    }

    private static String next(Activity activity) {
        // Takes the intent, so a second call returns the next started activity or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void drawsThePatternTwiceAndOpensTheMainTabs() throws Exception {
        AppHost.grantManifestPermissions();
        registerAndLogIn("13800000041", "abc12345");
        CreateGesturePasswordActivity create = AppHost.start(CreateGesturePasswordActivity.class,
                new Intent().putExtra("welcome", 0));
        draw(create, 0, 1, 2, 4, 6, 7, 8);
        // The first drawing only asks for a second one.
        assertEquals("请再次绘制解锁图案", tip(create));
        draw(create, 0, 1, 2, 4, 6, 7, 8);
        // The pattern file is named with the MD5 of the user name followed by "password", under
        // FileUtils.SDPATH.
        assertTrue(new File(FileUtils.SDPATH + MD5.getMD5("13800000041" + "password")).length() > 0);
        assertEquals(TabMainActivity.class.getName(), next(create));
        assertTrue(create.isFinishing());
    }

    @Test
    public void shortOrDifferentPatternsAreNotSaved() throws Exception {
        AppHost.grantManifestPermissions();
        registerAndLogIn("13800000042", "abc12345");
        CreateGesturePasswordActivity create = AppHost.start(CreateGesturePasswordActivity.class, new Intent());
        // Three cells are too few.
        draw(create, 0, 1, 2);
        assertEquals("至少连接4个点，请重新绘制", tip(create));
        draw(create, 0, 3, 6, 7);
        // A five-cell drawing after a four-cell one counts as a mismatch.
        draw(create, 0, 3, 6, 7, 8);
        assertEquals("与上次绘制不一致，请重新设置", tip(create));
        assertFalse(LockPatternUtils.exists("13800000042"));
        assertNull(next(create));
    }

    @Test
    public void rightPatternUnlocksAndFiveWrongOnesAskForThePassword() throws Exception {
        AppHost.grantManifestPermissions();
        registerAndLogIn("13800000043", "abc12345");
        // The saved pattern is the cell indices as a string, here matching the drawing 0, 3, 6, 7,
        // 8 below.
        LockPatternUtils.save("13800000043", "03678");
        Intent launch = new Intent().putExtra("islauch", 1).putExtra("username", "13800000043");
        UnlockGesturePasswordActivity unlock = AppHost.start(UnlockGesturePasswordActivity.class, launch);
        draw(unlock, 0, 3, 6, 7, 8);
        assertEquals(TabMainActivity.class.getName(), next(unlock));

        // A fresh activity is built through a controller so that it can be recreated partway
        // through.
        ActivityController<UnlockGesturePasswordActivity> controller =
                Robolectric.buildActivity(UnlockGesturePasswordActivity.class, launch).setup();
        unlock = controller.get();
        // Four wrong drawings count the remaining tries down from 4 to 1. Recreating after the
        // second one shows that the count survives recreation, since the next tip reads 2.
        for (int i = 4; i > 0; i--) {
            draw(unlock, 0, 3, 6, 7);
            assertEquals("密码错误，还可以再输入" + i + "次", tip(unlock));
            if (i == 3) {
                unlock = controller.recreate().get();
            }
        }
        // The fifth wrong drawing sends the user to password entry and clears both the token and
        // the saved pattern.
        draw(unlock, 0, 3, 6, 7);
        assertEquals(PasswordUnlockingActivity.class.getName(), next(unlock));
        assertEquals("", SharedPreUtil.getToken());
        assertFalse(LockPatternUtils.exists("13800000043"));
    }
}
