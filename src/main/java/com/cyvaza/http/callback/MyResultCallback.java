/*
 * A concrete callback with an empty onResponse, so subclasses override only the hooks they need.
 */
package com.cyvaza.http.callback;

import android.app.Activity;

/**
 * 带页面的请求回调
 */
public class MyResultCallback<T> extends LaunchResultCallback<T> {

    public MyResultCallback() {
    }

    public MyResultCallback(Activity activity) {
    }

    @Override
    public void onResponse(T response) {
    }
}
