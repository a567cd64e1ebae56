// Stand-in for Tencent X5 (com.tencent.smtt): the X5 certificate-error handler, over android.webkit,
// because the served X5 jar reports usage to Tencent's servers. WebView.setWebViewClient hands the
// page client one that acts on the system android.webkit.SslErrorHandler.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {

    void cancel();
}
