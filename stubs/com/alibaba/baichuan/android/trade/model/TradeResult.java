// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): what a successful trade did; for
// a payment, payResult lists the paid orders.
package com.alibaba.baichuan.android.trade.model;

import java.util.List;

public class TradeResult {
    public ResultType resultType;
    public PayResult payResult;

    public static class PayResult {
        public List<String> paySuccessOrders;
    }
}
