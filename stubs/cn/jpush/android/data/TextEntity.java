// Stands in for the JPush SDK's text message (detail type 0): a notification with title and text.
package cn.jpush.android.data;

public class TextEntity extends ContentEntity {
}
