// Stands in for the JPush SDK's constants and set-up check (cn.jpush.android).
package cn.jpush.android;

import android.Manifest;
import android.content.Context;

import cn.jpush.android.util.NetworkUtil;

public class JPushConstants {
    // 5th argument of JPushConfig.saveIdentity: the identity comes from the backup file
    public static final boolean IDENTITY_FLAG = true;

    // the SDK can work only for an app that may use the network
    public static boolean isValid(Context context) {
        return context != null && NetworkUtil.hasPermission(context, Manifest.permission.INTERNET);
    }
}
