/*
 * Sends a JSON POST and hands the parsed reply to a LaunchResultCallback. Builder collects the url
 * and the body, and its post both builds and sends, so a request goes out the moment it is built.
 * The constructor rewrites the address through serverUrl. post calls onBefore on the caller's
 * thread and enqueues the call on the shared OkHttp client. Each outcome is posted through the
 * manager's delivery as onResponse or onError, followed by onAfter in the same runnable.
 */
package com.cyvaza.http.request;

import com.cyvaza.http.OkHttpClientManager;
import com.cyvaza.http.callback.LaunchResultCallback;
import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 以 JSON 提交的请求；地址的协议和主机换成设置 cyvaza.server
 */
public class OkHttpRequest {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Request request;

    protected OkHttpRequest(String url, String content) {
        // A null content becomes an empty body, so the request is still a POST.
        request = new Request.Builder().url(serverUrl(url))
                .post(RequestBody.create(JSON, content == null ? "" : content)).build();
    }

    /** 协议和主机换成设置 cyvaza.server，保留路径（连续的 / 合为一个）和参数 */
    public static String serverUrl(String url) {
        // Example: a parsed path //appSignOn/index with query a=4 becomes the cyvaza.server value
        // followed by /appSignOn/index?a=4. The original scheme, host, port and any fragment are
        // dropped. An address that HttpUrl cannot parse, or a null one, comes back unchanged.
        HttpUrl u = url == null ? null : HttpUrl.parse(url);
        if (u == null) {
            return url;
        }
        String query = u.encodedQuery();
        return System.getProperty("cyvaza.server", "http://127.0.0.1:18080") + u.encodedPath().replaceAll("/+", "/")
                + (query == null ? "" : "?" + query);
    }

    <T> void post(final LaunchResultCallback<T> callback) {
        final OkHttpClientManager manager = OkHttpClientManager.getInstance();
        callback.onBefore(request);
        manager.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request req, IOException e) {
                sendError(callback, e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    // A non-2xx reply closes its body and becomes an IOException, so the catch
                    // below reports it like a network failure.
                    if (!response.isSuccessful()) {
                        response.body().close();
                        throw new IOException("HTTP " + response.code());
                    }
                    // Gson returns null for an empty body, which is rejected below; malformed JSON
                    // throws and also ends in sendError.
                    final T bean = new Gson().fromJson(response.body().string(), callback.getType());
                    if (bean == null) {
                        throw new IOException("empty response");
                    }
                    manager.getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(bean);
                            callback.onAfter();
                        }
                    });
                } catch (Exception e) {
                    sendError(callback, e);
                }
            }
        });
    }

    private void sendError(final LaunchResultCallback<?> callback, final Exception e) {
        OkHttpClientManager.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
                callback.onAfter();
            }
        });
    }

    public static class Builder {
        private String url;
        private String content;

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public <T> OkHttpRequest post(LaunchResultCallback<T> callback) {
            OkHttpRequest request = new OkHttpRequest(url, content);
            request.post(callback);
            return request;
        }
    }
}
