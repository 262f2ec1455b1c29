// Stands in for the JPush SDK's download service: fetches a file message's file; failed ones wait for the network.
package cn.jpush.android.service;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.data.FileEntity;

/**
 * A plain class that starts a bare Thread for each file and keeps failures in a static list; JPush
 * declares DownloadService as an Android service in the app manifest.
 */
public class DownloadService {
    private static final List<FileEntity> pending = new ArrayList<FileEntity>();

    public static boolean hasPending() {
        synchronized (pending) {
            return !pending.isEmpty();
        }
    }

    public static void resume(Context context) {
        List<FileEntity> waiting;
        synchronized (pending) {
            waiting = new ArrayList<FileEntity>(pending);
            pending.clear();
        }
        for (FileEntity entity : waiting) {
            download(context, entity);
        }
    }

    public static void download(final Context context, final FileEntity entity) {
        new Thread() {
            @Override
            public void run() {
                String name = Uri.parse(entity.url).getLastPathSegment();
                File file = new File(context.getFilesDir(), name != null ? name : entity.messageId);
                try {
                    InputStream in = new URL(entity.url).openStream();
                    OutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1;) {
                        out.write(buffer, 0, n);
                    }
                    out.close();
                    in.close();
                    entity.downloaded(context, file);
                } catch (Exception e) {
                    synchronized (pending) {
                        pending.add(entity);
                    }
                }
            }
        }.start();
    }
}
