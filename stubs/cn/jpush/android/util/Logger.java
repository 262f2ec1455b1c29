// Stands in for the JPush SDK's logger: writes to android.util.Log under the tag "JPush" (no-argument calls log their call site).
package cn.jpush.android.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "JPush";

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void trace() {
        site(Log.VERBOSE);
    }

    public static void verbose() {
        site(Log.VERBOSE);
    }

    public static void debug() {
        site(Log.DEBUG);
    }

    public static void info() {
        site(Log.INFO);
    }

    public static void warn() {
        site(Log.WARN);
    }

    public static void warning() {
        site(Log.WARN);
    }

    public static void error() {
        site(Log.ERROR);
    }

    private static void site(int priority) {
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        Log.println(priority, TAG, caller.getClassName() + "." + caller.getMethodName() + ":" + caller.getLineNumber());
    }
}
