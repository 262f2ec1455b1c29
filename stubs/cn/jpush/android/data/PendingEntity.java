// Stands in for the JPush SDK's queued action (only the type of an unused queue in PushActionHandler).
package cn.jpush.android.data;

public class PendingEntity {
}
