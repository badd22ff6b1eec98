/*
 * Finds the WebView in initView and loads the address in initData, so initView must run first or
 * webview is still null.
 */
package com.bralarix.xiguanjun.controller.activity;

import static com.bralarix.xiguanjun.constant.Constants.EXTRA_URL;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bralarix.xiguanjun.R;

/**
 * Shows the page whose address arrives under EXTRA_URL, keeping its links inside this screen.
 */
public class CommonWebviewActivity extends BaseActivity {

    private WebView webview;

    @Override
    public void initView() {
        webview = findViewById(R.id.webview);
    }

    @Override
    public void initData() {
        // The client is set before loadUrl, so the first page also goes through it.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public int getResource() {
        return R.layout.activity_common_webview;
    }
}
