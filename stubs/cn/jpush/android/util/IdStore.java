// Stands in for the JPush SDK's store of the device's push id (kept in SharedPreferences).
package cn.jpush.android.util;

import android.content.Context;

import cn.jpush.android.JPushConfig;

public class IdStore {

    public static String read(Context context) {
        return JPushConfig.prefs(context).getString("push_id", null);
    }

    public static void write(Context context, String id) {
        JPushConfig.prefs(context).edit().putString("push_id", id).commit();
    }
}
