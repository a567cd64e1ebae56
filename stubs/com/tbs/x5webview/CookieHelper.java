// Stand-in for com.tbs.x5webview.CookieHelper, part of the app's wrapper module around Tencent X5
// (not served by any registry): clears the X5 web view's cookies, or clears them and sets the given
// "name=value" cookies for one host. The two clear-and-set variants of the module cannot be told
// apart from their callers; both do the same here.
package com.tbs.x5webview;

import android.content.Context;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

public final class CookieHelper {

    private CookieHelper() {
    }

    public static void clearCookies(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    public static void clearAndSetCookies(Context context, String host, String... cookies) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();
        for (String cookie : cookies) {
            cookieManager.setCookie(host, cookie);
        }
        CookieSyncManager.getInstance().sync();
    }

    public static void clearAndSetCookies3(Context context, String host, String... cookies) {
        clearAndSetCookies(context, host, cookies);
    }
}
