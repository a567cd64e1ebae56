package com.synolio.anxin.navigation;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.synolio.anxin.app.UserSession;
import com.tbs.x5webview.CookieHelper;

/**
 * Gives a web page the logged-in user's auth as the app_user_auth cookie of its host.
 */
public class CookieUtil {

    private CookieUtil() {
    }

    /**
     * Replaces the cookies of url's host with the auth cookie; does nothing while logged out or
     * for a url without a host.
     */
    public static void syncAuthCookie(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String auth = UserSession.getInstance().getAuth();
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host) || auth == null) {
            return;
        }
        CookieHelper.clearAndSetCookies(context, host, "app_user_auth=" + auth);
    }
}
