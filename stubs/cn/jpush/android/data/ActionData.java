// Stands in for the JPush SDK's action data: what PushReceiver decides about a parsed push before it is shown.
package cn.jpush.android.data;

public class ActionData {
    // shown as soon as it arrives (the receiver then marks it handled)
    public boolean autoShow = true;
    public boolean handled;
}
