/*
 * Shows a web page named by the launching Intent's "uri" extra, with its "title" extra as toolbar
 * title, plus a custom toolbar view that closes the screen. onCreate configures the WebView
 * settings and clients, then loadUrl syncs an auth cookie for the URL before loading it;
 * subclasses may override the client factories and loadUrl. Back walks the web history first, the
 * progress bar follows loading, page titles replace the toolbar title, and onDestroy schedules the
 * WebView's destruction after a delay.
 */
package com.synolio.anxin.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.synolio.anxin.base.BaseToolBarActivity;
import com.synolio.anxin.navigation.CookieUtil;

import me.pelsatix.android.log.LogUtil;
import me.pelsatix.android.util.ReflectUtils;

/**
 * WebView activity.
 */
public class WebViewActivity extends BaseToolBarActivity {

    @Bind(R.id.id_webView)
    WebView mWebView;
    @Bind(R.id.id_progress_view)
    ProgressBar mProgressBar;

    private String url;
    /**
     * Set in onCreate to the zoom-controls timeout, so destruction waits that long after
     * onDestroy.
     */
    private long destroyDelay;

    /**
     * Destroys the view later through its own message queue, then nulls the field; after that
     * point any use of mWebView sees null.
     */
    private void destroyWebView() {
        mWebView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWebView.destroy();
                mWebView = null;
            }
        }, destroyDelay);
    }

    /**
     * create ui-webview-client.
     */
    protected WebViewClient createWebViewClient() {
        return new CustomWebViewClient();
    }

    protected void loadUrl(String url) {
        // The cookie is synced before the request so the first load already carries it.
        CookieUtil.syncAuthCookie(this, url);
        mWebView.loadUrl(url);
    }

    /**
     * create chrome-client.
     */
    protected WebChromeClient createWebChromeClient() {
        return new ProgressChromeClient();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history until none is left, then closes the activity
        // normally.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        // initialize toolbar view
        View customView = View.inflate(this, R.layout.widget_toolbar_custom_view, null);
        customView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(customView);
        // delay before the webView is destroyed
        destroyDelay = ViewConfiguration.getZoomControlsTimeout();
        // initialize webView
        WebSettings webSettings = mWebView.getSettings();
        // don't use cache
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // open zoom
        webSettings.setBuiltInZoomControls(true);
        // set javascript enabled
        webSettings.setJavaScriptEnabled(true);
        // overview mode
        webSettings.setLoadWithOverviewMode(true);
        // set webView client
        mWebView.setWebViewClient(createWebViewClient());
        // set chrome client
        mWebView.setWebChromeClient(createWebChromeClient());
        // get url and set toolbar title.
        Intent intent = getIntent();
        // May be null if the extra is absent; it is handed to loadUrl as is.
        url = intent.getStringExtra("uri");
        setTitle(intent.getStringExtra("title"));
        // load url
        loadUrl(url);
    }

    @Override
    public void onDestroy() {
        // mWebView is null only after an earlier scheduled destroy has run.
        if (mWebView != null) {
            destroyWebView();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onResume of the WebView are called by name through reflection, so the method
        // is resolved at runtime on the bound WebView's class.
        ReflectUtils.invokeMethodInferred(mWebView, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        ReflectUtils.invokeMethodInferred(mWebView, "onResume");
    }

    // region -- webView client --
    private class CustomWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load instead of proceeding.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.debug(url);
            // Every link opens in this same WebView and returning true marks it handled; it goes
            // straight to the view, not through loadUrl, so no cookie sync runs for it.
            view.loadUrl(url);
            return true;
        }
    }

    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mProgressBar.setProgress(newProgress);
            // At 100 the bar hides; any lower value shows it again, e.g. a new page reporting 10
            // brings it back.
            if (newProgress >= 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The page's title replaces the one set from the Intent.
            WebViewActivity.this.setTitle(title);
        }
    }
    // endregion
}
