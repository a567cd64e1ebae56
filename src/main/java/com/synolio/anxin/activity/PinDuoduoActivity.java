package com.synolio.anxin.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.View;

import com.synolio.anxin.R;
import com.synolio.anxin.navigation.Navigator;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import me.pelsatix.android.util.DisplayUtils;

/**
 * Pinduoduo shop page. Web links load in the page; links to the shop's app scheme are handed to
 * the system, which opens the app when it is installed.
 */
public class PinDuoduoActivity extends com.tbs.x5webview.WebViewActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View customView = View.inflate(this, R.layout.widget_toolbar_custom_view, null);
        customView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        int size = (int) DisplayUtils.dpToPx(this, 30);
        actionBar.setCustomView(customView, new ActionBar.LayoutParams(size, size,
                Gravity.LEFT | Gravity.CENTER_VERTICAL));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                } else {
                    Navigator.openExternalUrl(PinDuoduoActivity.this, url);
                }
                return true;
            }
        });
    }
}
