// Stands in for the JPush SDK's network and environment checks (ConnectivityManager, PackageManager, NotificationManager).
package cn.jpush.android.util;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import cn.jpush.android.JPushConfig;
import cn.jpush.android.service.ServiceHelper;

public class NetworkUtil {

    public static boolean canShowNow(Context context) {
        return Build.VERSION.SDK_INT < 24
                || ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled();
    }

    public static String getNetworkInfo(Context context, String host) {
        return getNetworkType(context) + " " + host;
    }

    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? "" : info.getTypeName();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    private static NetworkInfo activeNetwork(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    // whether a receiver of the app takes the action (with the app's package as category when asked)
    public static boolean hasReceiver(Context context, String action, boolean withCategory) {
        Intent intent = new Intent(action);
        if (withCategory) {
            intent.addCategory(context.getPackageName());
        }
        return !context.getPackageManager().queryBroadcastReceivers(intent, 0).isEmpty();
    }

    // an installed app can be opened: its launcher activity, or the named activity
    public static boolean isComponentAvailable(Context context, String pkg, String component) {
        PackageManager pm = context.getPackageManager();
        if (StringUtil.isEmpty(component)) {
            return pm.getLaunchIntentForPackage(pkg) != null;
        }
        try {
            pm.getActivityInfo(new ComponentName(pkg, component), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void recordId(String id) {
        ServiceHelper.send("id:" + id);
    }

    public static void updateConnected(Context context, boolean connected) {
        JPushConfig.prefs(context).edit().putBoolean("connected", connected).commit();
    }

    // no receiver takes the opened action: the SDK opens the app's launch activity instead
    public static void warnMissingReceiver(Context context) {
        Logger.warn("JPush", "No receiver for cn.jpush.android.intent.NOTIFICATION_OPENED with category " + context.getPackageName());
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
