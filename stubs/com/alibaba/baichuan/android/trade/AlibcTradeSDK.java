// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): set-up of the Taobao trade
// service. Nothing is contacted: init succeeds at once (there is nothing to load), and the settings
// are taken and dropped (the stand-in AlibcTrade.show opens nothing they could change).
package com.alibaba.baichuan.android.trade;

import android.content.Context;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;

public final class AlibcTradeSDK {
    private AlibcTradeSDK() {
    }

    /** Reports success to the callback on the calling thread; the caller applies its settings then. */
    public static void asyncInit(Context context, AlibcTradeInitCallback callback) {
        callback.onSuccess();
    }

    public static void setShouldUseAlipay(boolean useAlipay) {
    }

    public static void setForceH5(boolean force) {
    }

    public static void setTaokeParams(AlibcTaokeParams params) {
    }

    public static void destory() {
    }
}
