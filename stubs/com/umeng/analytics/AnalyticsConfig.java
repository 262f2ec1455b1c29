// Stands in for the Umeng analytics SDK's AnalyticsConfig; Umeng's service can't be had here, so nothing is reported.
package com.umeng.analytics;

public class AnalyticsConfig {

    public static void setChannel(String channel) {
    }
}
