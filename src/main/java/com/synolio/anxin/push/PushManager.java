package com.synolio.anxin.push;

import android.content.Context;
import android.text.TextUtils;

import com.synolio.anxin.app.GlobalContext;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * Registers with Xiaomi push and binds the logged-in user (phone as user account, plus the alias).
 * Results arrive in receiver.MiPushMsgReceiver.
 */
public class PushManager {
    // The real MiPush app id and key are not in the tree.
    private static final String MIPUSH_APP_ID = "YOUR_MIPUSH_APP_ID";
    private static final String MIPUSH_APP_KEY = "YOUR_MIPUSH_APP_KEY";

    private static final PushManager instance = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return instance;
    }

    private Context context() {
        return GlobalContext.getInstance();
    }

    public void registerPush() {
        MiPushClient.registerPush(context(), MIPUSH_APP_ID, MIPUSH_APP_KEY);
    }

    public void bindAccount(String phone, String alias) {
        if (!TextUtils.isEmpty(phone)) {
            MiPushClient.setUserAccount(context(), phone, null);
        }
        if (!TextUtils.isEmpty(alias)) {
            MiPushClient.setAlias(context(), alias, null);
        }
    }

    public void unbindAccount(String phone, String alias) {
        if (!TextUtils.isEmpty(phone)) {
            MiPushClient.unsetUserAccount(context(), phone, null);
        }
        if (!TextUtils.isEmpty(alias)) {
            MiPushClient.unsetAlias(context(), alias, null);
        }
    }
}
