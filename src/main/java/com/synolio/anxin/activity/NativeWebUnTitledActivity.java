package com.synolio.anxin.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import com.synolio.anxin.R;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.GlobalContext;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.base.BaseActivity;
import com.tbs.x5webview.CookieHelper;
import com.tbs.x5webview.view.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Web page of our own that draws its own title bar (the "uri" extra), for signed-in users: the
 * session, check-in and app version go to the page's host as cookies. The page closes this screen
 * through the bridge's navBackMarket.
 */
public class NativeWebUnTitledActivity extends BaseActivity {

    private X5WebView mWebView;
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_webview);
        mWebView = (X5WebView) findViewById(R.id.id_webView);
        mProgressBar = (ProgressBar) findViewById(R.id.id_progress_view);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        mWebView.addJavascriptInterface(new JsBridge(), "WebViewBridge");

        String url = getIntent().getStringExtra("uri");
        setAuthCookies(url);
        mWebView.loadUrl(url);
    }

    private void setAuthCookies(String url) {
        String host = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
        String auth = UserSession.getInstance().getAuth();
        if (TextUtils.isEmpty(host) || auth == null) {
            return;
        }
        CookieHelper.clearAndSetCookies(this, host,
                "app_user_auth=" + auth,
                "checkin_id=" + CheckinState.getInstance().getCheckinIdString(),
                "app_version=" + GlobalContext.getInstance().getVersionName());
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }

    private final class JsBridge {

        @JavascriptInterface
        public void navBackMarket() {
            finish();
        }
    }
}
