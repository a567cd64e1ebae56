package com.synolio.anxin.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.View;

import com.synolio.anxin.R;

import com.tbs.x5webview.CookieHelper;

import me.pelsatix.android.util.DisplayUtils;

/**
 * Web page opened from a scanned code that is not one of ours: the page gets no cookies, so the
 * user's session is not handed to another site.
 */
public class NoCookieActivity extends com.tbs.x5webview.WebViewActivity {

    @Override
    protected void loadUrl(String url) {
        // drops the cookies set for our own pages before the foreign page loads
        CookieHelper.clearCookies(this);
        webView.loadUrl(url);
    }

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
    }
}
