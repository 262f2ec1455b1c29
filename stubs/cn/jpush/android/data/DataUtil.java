// Stands in for the JPush SDK's store of apps a push asked to install: package -> "msgId,component[,value]".
package cn.jpush.android.data;

import android.content.Context;

public class DataUtil {

    public static String query(Context context, String pkg) {
        return prefs(context).getString(pkg, null);
    }

    public static void save(Context context, String pkg, String record) {
        prefs(context).edit().putString(pkg, record).commit();
    }

    private static android.content.SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("cn.jpush.android.apps", Context.MODE_PRIVATE);
    }
}
