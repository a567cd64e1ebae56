/*
 * Wraps the Alibc trade SDK. initTrade starts the SDK asynchronously and, only on success, applies
 * the Alipay, H5 and taoke settings. showPage maps a page key to an SDK page object and opens it
 * from an Activity. Results go to a TradeResultCallback bound to that same Activity.
 */
package me.pelsatix.android.i;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcAddCartPage;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.android.trade.page.AlibcShopPage;

import java.util.HashMap;
import java.util.Map;

public class TradeManager {

    public static void showPage(Activity activity, String shopId, String url,
                                String page) {
        AlibcBasePage op = null;
        // page must be non-null, because switching on a null String throws NullPointerException. A
        // key matching no case leaves op null.
        switch (page) {
            case "shopPage":
                // The same shopId argument is the id for the shop, detail and add-cart pages; url
                // is read only for "transaction".
                op = new AlibcShopPage(shopId);
                break;
            case "detailPage":
                op = new AlibcDetailPage(shopId);
                break;
            case "addCartPage":
                op = new AlibcAddCartPage(shopId);
                break;
            case "cartsPage":
                op = new AlibcMyCartsPage();
                break;
            case "orderPage":
                op = new AlibcMyOrdersPage(0, true);
                break;
            case "transaction":
                op = new AlibcPage(url);
                break;

            default:
                break;
        }
        // 设置页面打开方式
        AlibcShowParams showParams = new AlibcShowParams(OpenType.Auto, false);
        // These extra parameters and the taoke parameters are the same for every page key.
        Map<String, String> exParams = new HashMap<>();
        exParams.put("isv_code", "appisvcode");
        AlibcTaokeParams taokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID", "", "");
        // The Activity doubles as the callback's Context, so result toasts appear over it.
        AlibcTrade.show(activity, op, showParams, taokeParams, exParams, new TradeResultCallback(activity));
    }

    /**
     * 初始化淘宝百川SDK服务
     */
    public static void initTrade(Context context) {
        // Initialization completes in a callback, so configureTrade runs only after success. On
        // failure nothing is configured; the code and message are only logged.
        AlibcTradeSDK.asyncInit(context, new AlibcTradeInitCallback() {

            @Override
            public void onSuccess() {
                configureTrade();
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("TradeManager", "初始化失败,错误码=" + code + " / 错误消息=" + msg);
            }
        });
    }

    /**
     * 配置有关交易服务的参数
     */
    private static void configureTrade() {
        // 配置支付宝
        AlibcTradeSDK.setShouldUseAlipay(true);
        // 不强制使用H5页面打开
        AlibcTradeSDK.setForceH5(false);
        // 设置淘客参数
        AlibcTaokeParams taokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID", "", "");
        // Taoke parameters are set globally here and are also passed on each call in showPage.
        AlibcTradeSDK.setTaokeParams(taokeParams);
    }
}
