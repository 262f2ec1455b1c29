// Stands in for the JPush SDK's link message (detail type 1): tapping the notification opens its url.
package cn.jpush.android.data;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

public class LinkEntity extends ContentEntity {
    public String url;

    @Override
    public boolean parse(Context context, JSONObject json) {
        url = json.optString("url", "").trim();
        return super.parse(context, json) && url.length() > 0;
    }

    @Override
    public void process(Context context) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        post(context, PendingIntent.getActivity(context, id(), view, FLAGS));
    }
}
