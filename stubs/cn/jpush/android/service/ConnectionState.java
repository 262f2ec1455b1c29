// Stands in for the JPush SDK's connection flag (whether the push service has a network).
package cn.jpush.android.service;

public class ConnectionState {
    public static boolean connected;
}
