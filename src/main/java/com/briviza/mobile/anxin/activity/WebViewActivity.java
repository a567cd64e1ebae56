/*
 * Shows a web page inside the app. onCreate reads the uri and title extras and closes when the uri
 * is empty; otherwise it configures JavaScript, zoom and no caching before loading the page. The
 * inner clients keep link navigation in the same view, drive the progress bar and replace the
 * title with the page's own. Back steps through page history first. Pause and resume are forwarded
 * to the web view by reflection, and on destroy the view is released after a delay.
 */
package com.briviza.mobile.anxin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synolio.anxin.R;
import com.briviza.mobile.anxin.base.BaseToolBarActivity;

import me.pelsatix.android.log.Logger;
import me.pelsatix.android.util.ReflectionUtils;

public class WebViewActivity extends BaseToolBarActivity {
    @Bind(R.id.id_progress_view)
    ProgressBar mProgressBar;
    @Bind(R.id.id_webView)
    WebView mWebView;

    /**
     * Milliseconds to wait before destroying the web view. It is set from the zoom controls
     * timeout in onCreate and left at zero when the uri was empty.
     */
    private long destroyDelay;


    /**
     * The runnable is posted on the web view itself and runs destroyDelay milliseconds later. It
     * clears the field after destroy, so onDestroy's null check sees the view gone.
     */
    private void destroyWebViewDelayed() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mWebView.destroy();
                mWebView = null;
            }
        };

        mWebView.postDelayed(runnable, destroyDelay);
    }

    @Override
    public void onPause() {
        super.onPause();
        ReflectionUtils.invokeMethod(mWebView, "onPause");
    }

    @Override
    public void onDestroy() {
        // Destroy is only scheduled here; it happens after the delay, not before super.onDestroy
        // returns.
        if (mWebView != null) {
            destroyWebViewDelayed();
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Walks back through the pages visited in this view before leaving the screen; with no
        // history the activity closes normally.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String uri = intent.getStringExtra("uri");
        setTitle(intent.getStringExtra("title"));
        // An empty or absent uri closes the screen at once without configuring the view.
        if (TextUtils.isEmpty(uri)) {
            onBackPressed();
        } else {
            WebSettings settings = mWebView.getSettings();
            // Pages are always fetched from the network rather than the cache, zoom and JavaScript
            // are on, and wide pages are zoomed out to fit.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setBuiltInZoomControls(true);
            settings.setJavaScriptEnabled(true);
            settings.setLoadWithOverviewMode(true);
            // This timeout becomes the delay used by destroyWebViewDelayed. Because it is read
            // only on this branch, an early close keeps a zero delay.
            destroyDelay = ViewConfiguration.getZoomControlsTimeout();

            // 在当前 WebView 中打开链接
            mWebView.setWebViewClient(new PageLoadClient());

            // 设置 webView 加载进度
            mWebView.setWebChromeClient(new ProgressChromeClient());

            // 加载页面
            mWebView.loadUrl(uri);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ReflectionUtils.invokeMethod(mWebView, "onResume");
    }

    class PageLoadClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.debug(url);
            // Every link is loaded in this same view, and returning true tells the view the URL
            // was handled here, so no external browser opens.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }
    }

    class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mProgressBar.setProgress(newProgress);

            // Progress runs from 0 to 100. The bar is hidden once a page reports 100 and nothing
            // here makes it visible again for later pages.
            if (newProgress >= 100) {
                mProgressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The page's own title replaces the one passed in the title extra.
            setTitle(title);
        }
    }
}
