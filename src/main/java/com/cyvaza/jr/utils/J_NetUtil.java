/*
 * Reports whether the active network is connected.
 */
package com.cyvaza.jr.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class J_NetUtil {

    /** 当前是否有可用的网络连接 */
    public static boolean isNetConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, which is treated as offline; the call needs the
        // ACCESS_NETWORK_STATE permission.
        return info != null && info.isConnected();
    }
}
