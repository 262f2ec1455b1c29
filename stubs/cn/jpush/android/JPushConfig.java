// Stands in for the JPush SDK's configuration store (cn.jpush.android): the identity in memory, flags in SharedPreferences.
package cn.jpush.android;

import android.content.Context;
import android.content.SharedPreferences;

public class JPushConfig {
    public static String currentId;
    public static String alias;
    public static long uid;
    public static String token;
    public static String networkType;
    public static boolean restored;

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("cn.jpush.android", Context.MODE_PRIVATE);
    }

    public static boolean isRestartPending(Context context) {
        return prefs(context).getBoolean("restart_pending", false);
    }

    public static void setRestartPending(Context context, boolean pending) {
        prefs(context).edit().putBoolean("restart_pending", pending).commit();
    }

    public static String getCachedId() {
        return currentId;
    }

    // a restored identity must be registered again: AppVersion.resetAppState restarts the service
    public static void onIdentityRestored(Context context) {
        setRestartPending(context, true);
    }

    public static void setCurrentId(String id) {
        currentId = id;
    }

    public static String getAlias() {
        return alias;
    }

    public static void saveIdentity(long uid, String token, String alias, String networkType, boolean restored) {
        JPushConfig.uid = uid;
        JPushConfig.token = token;
        JPushConfig.alias = alias;
        JPushConfig.networkType = networkType;
        JPushConfig.restored = restored;
    }
}
