// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, a billing service): it hands an order string to
// the Alipay app or its H5 cashier and waits for the user. There is no Alipay here and no network: every
// payment comes back as the user's cancel (resultStatus "6001"). resultStatus() alone decides the answer;
// only a test may replace it (a Robolectric shadow written in the test).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Pays the order and returns the SDK's result map: resultStatus, result and memo. The real call blocks
     * until the user leaves the cashier, so callers run it off the main thread.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = resultStatus(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "6001".equals(status) ? "用户取消" : "");
        return result;
    }

    /**
     * The cashier's answer to an order: "6001", the user cancelled.
     */
    protected String resultStatus(String orderInfo) {
        return "6001";
    }
}
