/*
 * Extends the X5 WebViewActivity base to load the Intent's "uri" with the user's auth cookie set
 * for its host, adds a close button to the toolbar and exposes a JavaScript bridge named
 * "synolio". The overridden loadUrl ignores its argument and reads the URL and title from the
 * Intent. openUrlWithAuth adds checkin and version cookies only for the protocol URL.
 */
package com.synolio.anxin.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.synolio.anxin.R;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.GlobalContext;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.navigation.Navigator;

import com.tbs.x5webview.CookieHelper;

import me.pelsatix.android.util.DisplayUtils;

public class X5WebActivity extends com.tbs.x5webview.WebViewActivity {

    @Override
    protected void loadUrl(String url) {
        Intent intent = getIntent();
        String uri = intent.getStringExtra("uri");
        setTitle(intent.getStringExtra("title"));
        // Cookies are written before the load so the request carries them; if openUrlWithAuth
        // returns early the page loads without them.
        openUrlWithAuth(this, uri);
        webView.loadUrl(uri);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initialize toolbar view
        View customView = View.inflate(this, R.layout.widget_toolbar_custom_view, null);
        customView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The close view is a 30dp square, placed left and vertically centred in the action bar.
        int size = (int) DisplayUtils.dpToPx(this, 30);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(size, size,
                Gravity.LEFT | Gravity.CENTER_VERTICAL);
        actionBar.setCustomView(customView, layoutParams);
        // Pages reach JsBridge's @JavascriptInterface methods through the global name "synolio".
        webView.addJavascriptInterface(new JsBridge(), "synolio");
    }

    /**
     * 为URL的域名设置UserAuth等cookie。
     */
    private static void openUrlWithAuth(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String authKey = UserSession.getInstance().getAuth();
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // No cookie is set for a url without a host, such as a relative path, or when the session
        // has no auth key.
        if (TextUtils.isEmpty(host) || authKey == null) {
            return;
        }
        String usercheckinid = CheckinState.getInstance().getCheckinIdString();
        String version = GlobalContext.getInstance().getVersionName();
        // URLs containing the protocol address also get checkin_id and app_version; all others get
        // only app_user_auth, and earlier cookies for the host are cleared either way.
        if (url.contains("http://a1.example/protocol")) {
            CookieHelper.clearAndSetCookies(context, host
                    , "app_user_auth=" + authKey
                    , "checkin_id=" + usercheckinid
                    , "app_version=" + version);
        } else {
            CookieHelper.clearAndSetCookies(context, host, "app_user_auth=" + authKey);
        }
    }

    /**
     * 用于提供JS调用的接口类。
     */
    private final class JsBridge {

        @JavascriptInterface
        public void userLogin(String url) {//WebView登陆
            // The url sent by the page is passed on to the mobile login screen.
            Navigator.openMobileLoginWithData(X5WebActivity.this, url);
        }

        @JavascriptInterface
        public void goSignature(String s) {
            // The string argument from the page is not used; it only opens the signature screen.
            Navigator.openSignature(X5WebActivity.this);
        }
    }
}
