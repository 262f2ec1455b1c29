// Stands in for the JPush client API's open call: tells the push service stand-in which message's app was opened.
package cn.jpush.android.api;

import android.content.Context;

import cn.jpush.android.service.ServiceHelper;

public class PushApi {

    public static void open(Context context, String id) {
        ServiceHelper.send("open:" + id);
    }
}
