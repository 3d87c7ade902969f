/*
 * Shows one web page in an in-app WebView under a title bar, taking the title and URL from the
 * launching intent. Back navigation walks the WebView's own history before leaving the activity.
 * The progress bar is hidden when a page finishes loading.
 */
package com.calmenex.stu.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.base.ConnectivityActivity;

import com.calmenex.stu.AppEngine;
import com.calmenex.stu.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AppBrowser extends ConnectivityActivity {
    public WebView wv;
    public ProgressBar pr;
    public FloatingActionButton fabBack;
    public TextView tvTitle;

    @Override
    public void onBackPressed() {
        // Both the system back key and the back button end up here. Each press goes one page back
        // in the WebView until its history is empty, then closes the activity.
        if (wv.canGoBack())
            wv.goBack();
        else super.onBackPressed();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        AppEngine.setLightStatusBar(AppBrowser.this, true);

        fabBack = (FloatingActionButton) findViewById(R.id.fabBackWebView);
        tvTitle = (TextView) findViewById(R.id.tvWebV_title);
        wv = (WebView) findViewById(R.id.wvWebView);
        pr = (ProgressBar) findViewById(R.id.pbbWebView);

        String title = getIntent().getStringExtra("webViewTitle");
        String urlString = getIntent().getStringExtra("webViewUrl");
        tvTitle.setText(title);

        fabBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pr.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false keeps every link inside this WebView instead of handing it to
                // another app.
                return false;
            }
        });

        // JavaScript stays enabled for every page this WebView loads, including links followed
        // from the first page.
        wv.getSettings().setJavaScriptEnabled(true);

        wv.loadUrl(urlString);
    }
}
