// Stands in for the JPush SDK's rich-page message (detail type 2): like a link, the page opens in the browser.
package cn.jpush.android.data;

public class HtmlEntity extends LinkEntity {
}
