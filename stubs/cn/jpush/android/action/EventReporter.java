// Stands in for the JPush SDK's event reporter: hands each report, as JSON, to the push service stand-in.
package cn.jpush.android.action;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.service.ServiceHelper;

public class EventReporter {

    public static void report(String msgId, int code, String detail, Context context) {
        report(context, event("report", msgId, code, detail));
    }

    public static void reportMessage(String msgId, int code, String detail, Context context) {
        report(context, event("msg_status", msgId, code, detail));
    }

    public static void report(Context context, JSONObject event) {
        ServiceHelper.send(event.toString());
    }

    private static JSONObject event(String type, String msgId, int code, String detail) {
        JSONObject event = new JSONObject();
        try {
            event.put("type", type).put("msg_id", msgId).put("code", code).putOpt("detail", detail);
        } catch (JSONException e) {
        }
        return event;
    }
}
