// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): makes the IWXAPI handle (WXApiImpl).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApiImpl(context, appId);
    }
}
