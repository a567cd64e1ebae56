// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): opens a Taobao page (shop,
// item, cart, orders, URL) to buy from. There is no Taobao here: nothing is opened and nothing is
// bought; the callback always gets onFailure.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;

import java.util.Map;

public final class AlibcTrade {
    /** The failure code passed to the callback: the trade service is not available. */
    public static final int CODE_UNAVAILABLE = -1;

    private AlibcTrade() {
    }

    public static void show(Activity activity, AlibcBasePage page, AlibcShowParams showParams,
                            AlibcTaokeParams taokeParams, Map<String, String> exParams,
                            AlibcTradeCallback callback) {
        if (callback != null) {
            callback.onFailure(CODE_UNAVAILABLE, "trade service not available, nothing bought");
        }
    }
}
