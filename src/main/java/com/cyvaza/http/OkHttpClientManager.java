/*
 * Keeps one shared OkHttpClient and one Handler for the main thread, both reached through a
 * singleton that is created on first use. Callers take the client from getOkHttpClient, which
 * applies TIMEOUT again on each call. Results are posted back to the UI thread through the Handler
 * from getDelivery.
 */
package com.cyvaza.http;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

/**
 * 网络请求客户端，结果回到主线程
 */
public class OkHttpClientManager {
    /** 超时时间（秒） */
    public static int TIMEOUT = 10;

    private static OkHttpClientManager mInstance;
    private OkHttpClient mOkHttpClient = new OkHttpClient();
    private Handler mDelivery = new Handler(Looper.getMainLooper());

    /**
     * Synchronized, so two threads calling this for the first time at once cannot each build their
     * own instance.
     */
    public static synchronized OkHttpClientManager getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpClientManager();
        }
        return mInstance;
    }

    /**
     * Setting the timeouts on every call means a changed TIMEOUT takes effect for the next caller.
     * For example, 10 gives 10 seconds each for connect, read and write.
     */
    public OkHttpClient getOkHttpClient() {
        mOkHttpClient.setConnectTimeout(TIMEOUT, TimeUnit.SECONDS);
        mOkHttpClient.setReadTimeout(TIMEOUT, TimeUnit.SECONDS);
        mOkHttpClient.setWriteTimeout(TIMEOUT, TimeUnit.SECONDS);
        return mOkHttpClient;
    }

    public Handler getDelivery() {
        return mDelivery;
    }
}
