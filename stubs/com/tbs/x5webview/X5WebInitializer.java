// Stand-in for com.tbs.x5webview, the app's wrapper module around Tencent X5 (not served by any
// registry): its initialiser. The system WebView (android.webkit.WebView) needs no initialisation,
// so init does nothing.
package com.tbs.x5webview;

import android.content.Context;

public final class X5WebInitializer {

    private X5WebInitializer() {
    }

    public static void init(Context context) {
    }
}
