/*
 * Shows a page in the shared X5 WebViewActivity, loading the uri extra with the title extra as its
 * title. It also adds a JavaScript object named synolio whose userLogin opens mobile login with
 * the page's redirect address. A 30dp custom toolbar view closes the screen when tapped.
 */
package com.synolio.anxin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.synolio.anxin.R;
import com.synolio.anxin.navigation.Navigator;

import me.pelsatix.android.util.DisplayUtils;

public class FenqileWebActivity extends com.tbs.x5webview.WebViewActivity {

    /**
     * The url argument is not used; the address always comes from the intent's uri extra.
     */
    @Override
    protected void loadUrl(String url) {
        Intent intent = getIntent();
        String uri = intent.getStringExtra("uri");
        String title = intent.getStringExtra("title");
        setTitle(title);
        webView.loadUrl(uri);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 自定义Toolbar的View部分
        View contentView = View.inflate(this, R.layout.widget_toolbar_custom_view, null);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        int size = (int) DisplayUtils.dpToPx(this, 30f);
        actionBar.setCustomView(contentView, new ActionBar.LayoutParams(size, size,
                Gravity.LEFT | Gravity.CENTER_VERTICAL));
        webView.addJavascriptInterface(new FenqileWebJsBridge(), "synolio");
    }

    private final class FenqileWebJsBridge {

        @JavascriptInterface
        public void userLogin(final String redirectUri) {
            // Unlike the login call in FeeWebActivity, this one leaves the page open and passes
            // redirectUri along to the login screen.
            Navigator.openMobileLoginWithData(FenqileWebActivity.this, redirectUri);
        }

    }

}
