// Stands in for the JPush SDK's file message (detail type 3): downloads the file, then its notification installs it.
package cn.jpush.android.data;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.io.File;

import cn.jpush.android.service.DownloadService;
import cn.jpush.android.service.PushReceiver;

public class FileEntity extends ContentEntity {
    public String url, pkg;

    @Override
    public boolean parse(Context context, JSONObject json) {
        super.parse(context, json);
        url = json.optString("url", "").trim();
        pkg = json.optString("pkg", "");
        return url.length() > 0;
    }

    @Override
    public void process(Context context) {
        DownloadService.download(context, this);
    }

    // called by DownloadService with the downloaded file
    public void downloaded(Context context, File file) {
        NotificationMessage message = new NotificationMessage();
        message.messageId = messageId;
        message.filePath = file.getPath();
        if (pkg.length() > 0) {
            DataUtil.save(context, pkg, messageId + ",null");
        }
        Intent install = new Intent("cn.jpush.android.intent.INSTALL_DOWNLOADED").setClass(context, PushReceiver.class)
                .putExtra("cn.jpush.android.DOWNLOADED_MESSAGE", message);
        post(context, PendingIntent.getBroadcast(context, id(), install, FLAGS));
    }
}
