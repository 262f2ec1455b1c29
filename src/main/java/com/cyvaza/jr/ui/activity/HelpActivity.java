/*
 * Displays a WebView page whose address and title come from the launching Intent. The url extra is
 * passed through OkHttpRequest.serverUrl, and the flag extra picks one of several fixed titles;
 * other values set no title. onBackPressed reads the same uRL field later and steps back through
 * WebView history until the page equals that starting address. MyWebViewClient loads every tapped
 * link inside this WebView after passing it through serverUrl.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.jr.R;

public class HelpActivity extends BaseActivity
{
  private String flag;
  /**
   * The field default stays only when the try in onCreate throws before reassigning it.
   */
  private String uRL = "http://www.invest.example";
  WebView webview;

  @Override
  public void onBackPressed()
  {
    // Back leaves the screen when there is no history or when the current page is the start
    // address itself; otherwise it moves one page back.
    if (this.webview.canGoBack())
    {
      if (this.webview.getUrl().equals(this.uRL))
        super.onBackPressed();
      else
        this.webview.goBack();
    }
    else
    {
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_help);
    this.webview = ((WebView)findViewById(R.id.webview));
    // If an exception occurs here, flag stays null, so none of the title branches match.
    try
    {
      this.uRL = OkHttpRequest.serverUrl(getIntent().getStringExtra("url"));
      this.flag = getIntent().getStringExtra("flag");
    }
    catch (Exception e)
    {
    }
    if ("help".equals(this.flag))
      initTitle("帮助中心");
    else if ("about".equals(this.flag))
      initTitle("关于我们");
    else if ("agreement".equals(this.flag))
      initTitle("用户协议");
    else if ("contact".equals(this.flag))
      initTitle("合同");
    else if ("contact1".equals(this.flag))
      initTitle("合同");
    else if ("agree".equals(this.flag))
      initTitle("投资协议");
    this.webview.getSettings().setJavaScriptEnabled(true);
    this.webview.getSettings().setSupportZoom(false);
    this.webview.getSettings().setBuiltInZoomControls(false);
    this.webview.getSettings().setUseWideViewPort(false);
    this.webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    this.webview.getSettings().setLoadWithOverviewMode(true);
    // Installed before loading, so links tapped inside the page are routed through
    // MyWebViewClient.
    this.webview.setWebViewClient(new MyWebViewClient(this));
    this.webview.loadUrl(this.uRL);
  }

  static class MyWebViewClient extends WebViewClient
  {
    final HelpActivity activity;

    MyWebViewClient(HelpActivity activity)
    {
      this.activity = activity;
    }

    // Every link is currently kept inside the WebView.
    private boolean openWithWevView(String url)
    {
      return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
      // Returning true tells the WebView that this method handled the navigation, after the link
      // has been reloaded through serverUrl.
      if (openWithWevView(url))
      {
        view.loadUrl(OkHttpRequest.serverUrl(url));
      }
      else
      {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        this.activity.startActivity(intent);
      }
      return true;
    }
  }
}
