// Stands in for the JPush SDK's report builder for app install/removal events.
package cn.jpush.android.service;

import org.json.JSONException;
import org.json.JSONObject;

public class UrlHelper {

    public static JSONObject addedReport(String pkg) {
        return appReport("app_add", pkg);
    }

    public static JSONObject removedReport(String pkg) {
        return appReport("app_remove", pkg);
    }

    private static JSONObject appReport(String type, String pkg) {
        JSONObject report = new JSONObject();
        try {
            report.put("type", type).put("pkg", pkg).put("itime", System.currentTimeMillis() / 1000);
        } catch (JSONException e) {
        }
        return report;
    }
}
