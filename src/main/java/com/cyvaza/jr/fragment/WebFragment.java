/*
 * Shows one web page in a WebView with JavaScript turned on. Each navigation stays inside the
 * view, and each address is routed through OkHttpRequest.serverUrl. getInstance sets url and jsApi
 * as plain fields; only url is saved with the instance state, and a recreated fragment builds a
 * new JSApiInterface.
 */
package com.cyvaza.jr.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.JSApiInterface;

/**
 * 显示一个网页的页签；地址的协议和主机换成设置 cyvaza.server（同请求层），页面可调用 JSApiInterface（名为 android）
 */
public class WebFragment extends Fragment {
    String url;
    JSApiInterface jsApi;

    public static Fragment getInstance(String url, JSApiInterface jsApi) {
        WebFragment fragment = new WebFragment();
        fragment.url = url;
        fragment.jsApi = jsApi;
        return fragment;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A recreated fragment lacks the fields set by getInstance, so url comes back from the
        // saved state and a fresh JSApiInterface replaces the lost one.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url");
            jsApi = new JSApiInterface(getActivity().getApplicationContext(), "squre", getActivity());
        }
        View view = inflater.inflate(R.layout.fragment_web, container, false);
        WebView webView = (WebView) view.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(OkHttpRequest.serverUrl(url));
                // Returning true after loading the rewritten address keeps link clicks in this
                // view instead of the default handling.
                return true;
            }
        });
        // The bridge gets the view and the page address before page scripts can reach it under the
        // name android.
        if (jsApi != null) {
            jsApi.set_webView(webView);
            jsApi.setUrl(url);
            webView.addJavascriptInterface(jsApi, "android");
        }
        if (url != null) {
            webView.loadUrl(OkHttpRequest.serverUrl(url));
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
    }
}
