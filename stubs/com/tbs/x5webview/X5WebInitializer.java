// Stand-in for com.tbs.x5webview, the app's wrapper module around Tencent X5 (not served by any
// registry): its initialiser. The served X5 jar's WebView runs on the system WebView until an X5
// core has been downloaded; the stand-in starts no core download (no network), so init does nothing.
package com.tbs.x5webview;

import android.content.Context;

public final class X5WebInitializer {

    private X5WebInitializer() {
    }

    public static void init(Context context) {
    }
}
