// Stands in for the JPush SDK's start-up helper: after boot, takes the connection state from the current network.
package cn.jpush.android.util;

import android.content.Context;

import cn.jpush.android.service.ConnectionState;

public class SystemUtil {

    public static void prepare(Context context) {
        ConnectionState.connected = NetworkUtil.isConnected(context);
        NetworkUtil.updateConnected(context, ConnectionState.connected);
    }
}
