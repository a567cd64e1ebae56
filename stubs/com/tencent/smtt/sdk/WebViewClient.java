// Stand-in for Tencent X5 (com.tencent.smtt): the X5 page client, over android.webkit, because the
// served X5 jar reports usage to Tencent's servers. WebView.setWebViewClient relays the system
// client's callbacks to it; the defaults are the system ones (let the view load the URL, cancel the
// load on a certificate error).
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

public class WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
