// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): set-up of the Taobao trade
// service. Nothing is contacted: init succeeds at once (there is nothing to load), and the settings
// are kept in this class until destory().
package com.alibaba.baichuan.android.trade;

import android.content.Context;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;

public final class AlibcTradeSDK {
    private static boolean shouldUseAlipay;
    private static boolean forceH5;
    private static AlibcTaokeParams taokeParams;

    private AlibcTradeSDK() {
    }

    /** Reports success to the callback on the calling thread; the caller applies its settings then. */
    public static void asyncInit(Context context, AlibcTradeInitCallback callback) {
        callback.onSuccess();
    }

    public static void setShouldUseAlipay(boolean useAlipay) {
        shouldUseAlipay = useAlipay;
    }

    public static void setForceH5(boolean force) {
        forceH5 = force;
    }

    public static void setTaokeParams(AlibcTaokeParams params) {
        taokeParams = params;
    }

    public static void destory() {
        shouldUseAlipay = false;
        forceH5 = false;
        taokeParams = null;
    }
}
