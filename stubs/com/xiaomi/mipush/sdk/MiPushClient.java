// Stand-in for the Xiaomi MiPush SDK (not served by any registry): the client that registers with the
// push service and sets or unsets the user account and alias. There is no push service here: the calls
// send nothing and no command result reaches any PushMessageReceiver.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void setUserAccount(Context context, String userAccount, String category) {
    }

    public static void unsetUserAccount(Context context, String userAccount, String category) {
    }

    public static void setAlias(Context context, String alias, String category) {
    }

    public static void unsetAlias(Context context, String alias, String category) {
    }
}
