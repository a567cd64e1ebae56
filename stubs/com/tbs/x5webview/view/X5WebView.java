// Stand-in for com.tbs.x5webview.view.X5WebView, part of the app's wrapper module around Tencent X5
// (not served by any registry): the X5 WebView with JavaScript and DOM storage on, for the pages'
// JavaScript bridges. The X5 WebView it extends is the stand-in over android.webkit.WebView, so its
// settings are the system WebView's.
package com.tbs.x5webview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import com.tencent.smtt.sdk.WebView;

public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        initSettings();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    private void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
