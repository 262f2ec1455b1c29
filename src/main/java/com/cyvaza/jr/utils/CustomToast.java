/*
 * Shows one toast at a time and hides it after a given number of milliseconds instead of the
 * system's fixed lengths.
 */
package com.cyvaza.jr.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 显示指定时长（毫秒）的提示，新的提示替换正在显示的提示
 */
public class CustomToast {

    private static Toast toast;
    /**
     * Bound to the main looper, so hide always runs on the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Runnable hide = new Runnable() {
        @Override
        public void run() {
            if (toast != null) {
                toast.cancel();
            }
        }
    };

    public static void showToast(Context context, String text, int duration) {
        // Removing the pending hide keeps an earlier call's timer from cancelling the new toast
        // too soon.
        handler.removeCallbacks(hide);
        if (toast != null) {
            toast.cancel();
        }
        // More than 2000 ms uses the long length; the toast is then cut to the requested time, so
        // 1000 ms ends a short toast early.
        toast = Toast.makeText(context, text, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
        handler.postDelayed(hide, duration);
    }

    public static void showToast(Context context, int resId, int duration) {
        showToast(context, context.getString(resId), duration);
    }
}
