// Stand-in for Tencent X5 (com.tencent.smtt): the X5 download listener, over android.webkit, because
// the served X5 jar reports usage to Tencent's servers. WebView.setDownloadListener relays the system
// listener's downloads to it.
package com.tencent.smtt.sdk;

public interface DownloadListener {

    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength);
}
