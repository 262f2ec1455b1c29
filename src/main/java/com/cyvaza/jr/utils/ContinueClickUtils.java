/*
 * Throttles taps with one process-wide record of the last accepted tap time.
 */
package com.cyvaza.jr.utils;

import android.os.SystemClock;

import com.cyvaza.jr.MyApplication;

/**
 * 防止连续点击
 */
public class ContinueClickUtils {

    /** 两次有效点击的最小间隔（毫秒） */
    public static final long INTERVAL = 500;

    private static long lastClickTime;
    private static Object owner;

    /** 距上次有效点击不足 INTERVAL 时返回 true（这次点击应忽略），否则记下这次点击并返回 false */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        // 新的进程（在 Robolectric 下是新的 Application）没有上次点击
        if (owner != MyApplication.context) {
            owner = MyApplication.context;
            lastClickTime = 0;
        } else if (lastClickTime > 0 && now >= lastClickTime && now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
