// Stand-in for com.tbs.x5webview, the app's wrapper module around Tencent X5 (not served by any
// registry): its initialiser, which prepares the X5 core. The com.tencent.smtt stand-in runs on the
// system android.webkit.WebView (the served X5 jar reports usage to Tencent's servers), which needs
// no X5 core, so init has nothing to prepare.
package com.tbs.x5webview;

import android.content.Context;

public final class X5WebInitializer {

    private X5WebInitializer() {
    }

    public static void init(Context context) {
    }
}
