/*
 * Robolectric tests of two pieces of shared state. One is the debounce of
 * ContinueClickUtils.isFastClick, timed with the shadow clock. The other is the session
 * SharedPreUtil keeps and clearData ends. In that session, JYUtils.isLogin(null, false, null)
 * returns false while a token is held and true once it is cleared.
 */
package com.cyvaza.jr.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvaza.jr.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SessionAndClickTest {

    @Test
    public void secondClickWithinTheIntervalIsIgnored() {
        // Traced: the first call reports no fast click and sets the mark. A call INTERVAL-1 ms
        // later is fast, and one at exactly INTERVAL is not. So a fast call leaves the mark where
        // it was, while a call that is not fast moves the mark, which makes the immediate next
        // call fast.
        assertFalse(ContinueClickUtils.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(ContinueClickUtils.INTERVAL - 1));
        assertTrue(ContinueClickUtils.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertFalse(ContinueClickUtils.isFastClick());
        assertTrue(ContinueClickUtils.isFastClick());
    }

    @Test
    public void sessionIsKeptUntilItIsCleared() {
        SharedPreUtil.saveUserId("13812345678");
        SharedPreUtil.saveToken("t-1");
        SharedPreUtil.saveUPwd("abc123");
        SharedPreUtil.saveIsAuthSuccess(true);
        assertEquals("t-1", SharedPreUtil.getToken());
        assertTrue(SharedPreUtil.getIsAuthSuccess());
        assertFalse(JYUtils.isLogin(null, false, null));

        // clearData sets the token and login password to empty strings and the auth flag to false,
        // but the user id passed to it is still stored afterwards.
        SharedPreUtil.clearData(MyApplication.context, SharedPreUtil.getUserId());

        assertEquals("", SharedPreUtil.getToken());
        assertEquals("", SharedPreUtil.getUPwd());
        assertFalse(SharedPreUtil.getIsAuthSuccess());
        assertEquals("13812345678", SharedPreUtil.getUserId());
        assertTrue(JYUtils.isLogin(null, false, null));
    }
}
