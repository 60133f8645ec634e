/*
 * Shows a web page inside the app. The page title and the address to load come from the launching
 * Intent's "title" and "url" extras, which initData reads after the layout is set.
 */
package com.bx.bx_video.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bx.bx_video.R;

/**
 * 轮播图的链接页：标题为 title，加载 url
 */
public class MyWebViewActivity extends BaseActivity {

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_webview);
    }

    @Override
    public void initData() {
        super.initData();
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
