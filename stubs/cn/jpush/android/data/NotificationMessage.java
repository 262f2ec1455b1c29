// Stands in for the JPush SDK's message of a downloaded file, ready once the file is on disk.
package cn.jpush.android.data;

import java.io.File;

public class NotificationMessage extends PushMessage {
    public String filePath;

    @Override
    public boolean isReady() {
        return filePath != null && new File(filePath).isFile();
    }
}
