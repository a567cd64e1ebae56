// Stand-in for Tencent X5 (com.tencent.smtt): the X5 cookie store, over android.webkit, because the
// served X5 jar reports usage to Tencent's servers. It works on the system WebView's cookie store,
// which the X5 WebView stand-in (an android.webkit.WebView) uses.
package com.tencent.smtt.sdk;

public class CookieManager {

    private static final CookieManager INSTANCE = new CookieManager();

    private CookieManager() {
    }

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    public void setAcceptCookie(boolean accept) {
        android.webkit.CookieManager.getInstance().setAcceptCookie(accept);
    }

    public void removeAllCookie() {
        android.webkit.CookieManager.getInstance().removeAllCookie();
    }

    public void setCookie(String url, String value) {
        android.webkit.CookieManager.getInstance().setCookie(url, value);
    }
}
