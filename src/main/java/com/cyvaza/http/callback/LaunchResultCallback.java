/*
 * Base class for request callbacks. onBefore and onAfter are empty hooks. onError passes on to
 * onErrorM, which shows a short toast, and subclasses receive the parsed result in onResponse.
 * reStatus overwrites the saved token for two status codes. getType finds the class the parser
 * should build by reading the type argument that a subclass fixes.
 */
package com.cyvaza.http.callback;

import android.app.Activity;
import android.widget.Toast;

import com.cyvaza.http.response.bean.ResponseBaseBean;
import com.cyvaza.jr.MyApplication;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.squareup.okhttp.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 请求回调，onResponse 收到按类型参数解析好的结果，均在主线程
 */
public abstract class LaunchResultCallback<T> {

    public void onBefore(Request request) {
    }

    public void onAfter() {
    }

    /** 网络或解析出错 */
    public void onError(Request request, Exception e) {
        onErrorM(request);
    }

    public void onErrorM(Request request) {
        Toast.makeText(MyApplication.context, "网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    public abstract void onResponse(T response);

    /** 登录已失效时清掉本地的 token */
    public void reStatus(ResponseBaseBean bean, Activity activity) {
        // getStatus returns a boxed value, so the null checks come first to avoid unboxing null.
        // Only the statuses -998 and -983 overwrite the saved token.
        if (bean != null && bean.getStatus() != null
                && (bean.getStatus() == -998 || bean.getStatus() == -983)) {
            SharedPreUtil.saveToken("");
        }
    }

    /**
     * Walks up the class chain until it reaches the generic superclass MyResultCallback<X> or
     * LaunchResultCallback<X>, then returns X. For example, new
     * MyResultCallback<LoginResponseBean2>(){} gives LoginResponseBean2. If no subclass fixes the
     * argument, the result is the type variable T.
     */
    public Type getType() {
        Class<?> c = getClass();
        while (!(c.getGenericSuperclass() instanceof ParameterizedType)
                || ((ParameterizedType) c.getGenericSuperclass()).getRawType() != MyResultCallback.class
                && ((ParameterizedType) c.getGenericSuperclass()).getRawType() != LaunchResultCallback.class) {
            c = c.getSuperclass();
        }
        return ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
