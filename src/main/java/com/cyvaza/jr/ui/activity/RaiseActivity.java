/*
 * Shows a web page in a WebView with the intent's "token" appended as a query parameter, and Back
 * steps through the page history first. title() and page() supply the screen title and the
 * address, so a subclass in this package can override them to reuse the screen.
 */
package com.cyvaza.jr.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.jr.R;

/**
 * 加息（我的页面打开，带 "token"）：带 token 的网页
 */
public class RaiseActivity extends BaseActivity {
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raise);
        initTitle(title());
        String token = getIntent().getStringExtra("token");
        webview = (WebView) findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        // A missing token still yields "?token=" with an empty value rather than the text null.
        webview.loadUrl(OkHttpRequest.serverUrl(page() + "?token=" + (token == null ? "" : token)));
    }

    String title() {
        return "加息";
    }

    String page() {
        return "https://finance.example/appSignOn/raise";
    }

    @Override
    public void onBackPressed() {
        // Back returns to the previous web page while one exists; only on the first page does it
        // close the activity.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
