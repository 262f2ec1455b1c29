// Stands in for the JPush SDK's message passed in intents.
package cn.jpush.android.data;

import java.io.Serializable;

public abstract class PushMessage implements Serializable {
    public String messageId;

    public abstract boolean isReady();
}
