/*
 * Reads display metrics from the application context for dp conversion and screen size.
 */
package com.cyvaza.jr.utils;

import android.util.DisplayMetrics;

import com.cyvaza.jr.MyApplication;

public class DensityUtil {

    /** dp 转为 px */
    public static int dip2px(float dpValue) {
        float scale = MyApplication.context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds: 3 dp at density 1.5 is 4.5, giving 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /** 屏幕宽、高（px） */
    public static int[] getWindowWH() {
        DisplayMetrics dm = MyApplication.context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
