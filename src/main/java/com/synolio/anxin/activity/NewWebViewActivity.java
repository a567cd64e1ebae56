package com.synolio.anxin.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;

/**
 * Web screen on the system WebView for third-party H5 pages: the "uri" extra is opened under the
 * "title" extra, links stay in the view, the page title becomes the screen title and back walks the
 * page history first. Subclasses override loadUrl to prepare the load and may put their own views
 * in the action bar's custom area.
 */
public class NewWebViewActivity extends BaseToolBarActivity {

    protected WebView webView;
    protected ActionBar actionBar;
    private ProgressBar progressBar;

    protected void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webView = (WebView) findViewById(R.id.id_webView);
        progressBar = (ProgressBar) findViewById(R.id.id_progress_view);
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);

        // The pages talk to the app through JavaScript bridges and keep state in DOM storage.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });

        setTitle(getIntent().getStringExtra("title"));
        loadUrl(getIntent().getStringExtra("uri"));
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }
}
