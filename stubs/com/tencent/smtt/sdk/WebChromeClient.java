// Stand-in for Tencent X5 (com.tencent.smtt): the X5 chrome client, over android.webkit, because the
// served X5 jar reports usage to Tencent's servers. WebView.setWebChromeClient relays the system
// chrome client's callbacks to it; the defaults are the system ones (no file chooser: the upload
// gets no file).
package com.tencent.smtt.sdk;

import android.net.Uri;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        return false;
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        uploadFile.onReceiveValue(null);
    }

    // The chooser's parameters; no caller reads them, so they carry nothing here.
    public static class FileChooserParams {
    }
}
