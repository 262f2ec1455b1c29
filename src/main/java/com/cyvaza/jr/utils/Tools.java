/*
 * Builds and starts explicit intents with an optional string under EXTRA and optional flags, and
 * in one overload a tab index under TAB.
 */
package com.cyvaza.jr.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * 页面跳转
 */
public class Tools {

    /** 附带的字符串放在这个 extra 里 */
    public static final String EXTRA = "extra";
    /** 主页面（TabMainActivity）要显示的标签序号 */
    public static final String TAB = "tab";

    public static void launchActivity(Activity activity, String extra, Class<?> cls) {
        launchActivity(activity, extra, cls, null);
    }

    public static void launchActivity(Activity activity, String extra, Class<?> cls, int[] flags) {
        activity.startActivity(intent(activity, extra, cls, flags));
    }

    public static void launchActivity(Activity activity, String extra, Class<?> cls, int[] flags, int tab) {
        // putExtra returns the same intent, so the tab index is chained on before starting.
        activity.startActivity(intent(activity, extra, cls, flags).putExtra(TAB, tab));
    }

    private static Intent intent(Activity activity, String extra, Class<?> cls, int[] flags) {
        Intent intent = new Intent(activity, cls);
        if (extra != null) {
            // A null extra is left out, so the receiver reads null either way.
            intent.putExtra(EXTRA, extra);
        }
        if (flags != null) {
            for (int flag : flags) {
                // Flags add up with OR; a null or empty array adds none.
                intent.addFlags(flag);
            }
        }
        return intent;
    }
}
