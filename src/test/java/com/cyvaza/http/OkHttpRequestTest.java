/*
 * Tests the request builder against the local server set up by the base class. A reply is parsed
 * into the callback's bean type and delivered on the main thread, and a server that never answers
 * ends in the error hook. Replies arrive on OkHttp's threads, so each test polls with idleUntil,
 * which also runs the main looper.
 */
package com.cyvaza.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.cyvaza.StandInTestBase;
import com.cyvaza.consts.NetConstans;
import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.RequestBaseBean;
import com.cyvaza.http.response.bean.ResponseBaseBean;
import com.cyvaza.http.response.bean.StartResponseBean;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OkHttpRequestTest extends StandInTestBase {

    @Test
    public void replyIsParsedIntoTheCallbackTypeOnTheMainThread() throws Exception {
        final List<StartResponseBean> replies = new ArrayList<StartResponseBean>();
        final List<Thread> threads = new ArrayList<Thread>();
        // The URL names another host, yet the image URL in the reply must start with the local
        // server's address. The request is therefore expected to go to the server named in the
        // cyvaza.server property.
        new OkHttpRequest.Builder().content(new Gson().toJson(new RequestBaseBean(NetConstans.STARTLANCHER)))
                .url("https://finance.example/appSignOn/index").post(new LaunchResultCallback<StartResponseBean>() {
            @Override
            public void onResponse(StartResponseBean response) {
                replies.add(response);
                threads.add(Thread.currentThread());
            }
        });
        idleUntil(new Condition() {
            public boolean holds() {
                return !replies.isEmpty();
            }
        });
        assertEquals(1, replies.get(0).getStatus().intValue());
        assertTrue(replies.get(0).getData().getUrl().startsWith(server.getUrl() + "/img/"));
        // The callback must run on the main looper's thread, not on the network thread that
        // received the reply.
        assertEquals(Looper.getMainLooper().getThread(), threads.get(0));
    }

    @Test
    public void serverThatDoesNotAnswerReachesTheErrorHook() throws Exception {
        // A bound socket that is never accepted from lets connections hang without any reply.
        ServerSocket silent = new ServerSocket(0);
        // Overrides the address the base class set; the base class clears the property after the
        // test.
        System.setProperty("cyvaza.server", "http://127.0.0.1:" + silent.getLocalPort());
        // TIMEOUT is static, so it is shortened here to fail fast and restored in the finally
        // block. Otherwise later tests would keep the short value.
        OkHttpClientManager.TIMEOUT = 1;
        final List<Request> errors = new ArrayList<Request>();
        try {
            new OkHttpRequest.Builder().content("{}").url("https://service.example/appSignOn/index")
                    .post(new LaunchResultCallback<ResponseBaseBean>() {
                        @Override
                        public void onErrorM(Request request) {
                            errors.add(request);
                        }

                        @Override
                        public void onResponse(ResponseBaseBean response) {
                        }
                    });
            idleUntil(new Condition() {
                public boolean holds() {
                    return !errors.isEmpty();
                }
            });
        } finally {
            OkHttpClientManager.TIMEOUT = 10;
            silent.close();
        }
        // The failed request keeps the path that was given to the builder.
        assertEquals("/appSignOn/index", errors.get(0).httpUrl().encodedPath());
    }
}
