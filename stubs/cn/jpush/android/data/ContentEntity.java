// Stands in for the JPush SDK's message content: parses the detail object of a push and posts its notification.
package cn.jpush.android.data;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import org.json.JSONObject;

import cn.jpush.android.service.PushReceiver;
import cn.jpush.android.util.StringUtil;

public class ContentEntity {
    static final int FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    public String messageId, payload, tag, source, title, content, extras;
    public int actionType, contentType, voiceDuration, priority;
    public boolean voiceEnabled;

    public boolean parse(Context context, JSONObject json) {
        title = json.optString("n_title", "");
        content = json.optString("n_content", "");
        extras = json.optString("n_extras", "");
        return !StringUtil.isEmpty(content);
    }

    // tapping the notification sends PushReceiver the opened-proxy action
    public void process(Context context) {
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED_PROXY").setClass(context, PushReceiver.class);
        intent.putExtra("cn.jpush.android.MSG_ID", messageId).putExtra("cn.jpush.android.NOTIFICATION_ID", id())
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", title).putExtra("cn.jpush.android.ALERT", content)
                .putExtra("cn.jpush.android.EXTRA", extras);
        post(context, PendingIntent.getBroadcast(context, id(), intent, FLAGS));
    }

    int id() {
        return messageId == null ? 0 : messageId.hashCode();
    }

    void post(Context context, PendingIntent onTap) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("jpush", "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "jpush");
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat).setAutoCancel(true).setContentIntent(onTap)
                .setContentTitle(StringUtil.isEmpty(title) ? context.getApplicationInfo().loadLabel(context.getPackageManager()) : title)
                .setContentText(content);
        manager.notify(id(), builder.build());
    }
}
