// Stands in for the JPush push service: keeps its state and records, in order, what it would send to JPush's servers.
package cn.jpush.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import cn.jpush.android.JPushConfig;
import cn.jpush.android.util.Logger;

public class ServiceHelper {
    public static final List<String> sent = new ArrayList<String>();
    public static String serviceId;

    public static synchronized String getServiceId() {
        if (serviceId == null) {
            serviceId = UUID.randomUUID().toString().replace("-", "");
        }
        return serviceId;
    }

    public static void send(String event) {
        synchronized (sent) {
            sent.add(event);
        }
        Logger.debug("PushService", event);
    }

    public static void sendAction(Context context, int action) {
        send("action:" + action);
    }

    public static void startDelayed(final Context context, int ms) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                restart(context);
            }
        }, ms);
    }

    /**
     * This restart only records "start", and only while the stored stopped flag is false; unlike
     * JPush's push service, it opens no connection and starts no service.
     */
    public static void restart(Context context) {
        if (!isStopped(context)) {
            send("start");
        }
    }

    public static boolean isStopped(Context context) {
        return JPushConfig.prefs(context).getBoolean("stopped", false);
    }

    public static void onConnected(Context context) {
        send("connected");
    }

    public static void onDisconnected(Context context) {
        send("disconnected");
    }
}
