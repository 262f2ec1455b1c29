// Stands in for the JPush client API's JPushInterface. The JPush push service can't be had here: the alias
// is kept in the SDK's configuration (JPushConfig), nothing is sent.
package cn.jpush.android.api;

import android.content.Context;

import cn.jpush.android.JPushConfig;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        JPushConfig.alias = alias;
        if (callback != null) {
            callback.gotResult(0, alias, null);
        }
    }
}
