package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvaza.http.request.OkHttpRequest;

class HelpActivity$MyWebViewClient extends WebViewClient
{
  final HelpActivity this$0;

  HelpActivity$MyWebViewClient(HelpActivity activity)
  {
    this.this$0 = activity;
  }

  // Every link is currently kept inside the WebView.
  private boolean openWithWevView(String url)
  {
    return true;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    if (openWithWevView(url))
    {
      view.loadUrl(OkHttpRequest.serverUrl(url));
    }
    else
    {
      Uri uri = Uri.parse(url);
      Intent intent = new Intent("android.intent.action.VIEW", uri);
      this.this$0.startActivity(intent);
    }
    return true;
  }
}
