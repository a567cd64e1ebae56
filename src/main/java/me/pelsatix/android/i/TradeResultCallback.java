/*
 * Turns SDK trade results into short toasts on the Context given at construction. Failures show
 * the type and message. Cart additions and payments each get their own text.
 */
package me.pelsatix.android.i;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.ResultType;
import com.alibaba.baichuan.android.trade.model.TradeResult;

public class TradeResultCallback implements AlibcTradeCallback {

    private Context context;

    public TradeResultCallback(Context context) {
        this.context = context;
    }

    /**
     * 交易失败回调
     */
    @Override
    public void onFailure(int type, String errorMsg) {
        Toast.makeText(context, "电商SDK出错,错误码=" + type + " / 错误消息=" + errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 交易成功回调
     */
    @Override
    public void onTradeSuccess(TradeResult tradeResult) {
        // Result types other than cart or pay show nothing. resultType must be non-null, because
        // equals is called on it.
        if(tradeResult.resultType.equals(ResultType.TYPECART)){
            Toast.makeText(context, "加入购物车成功", Toast.LENGTH_SHORT).show();
        }else if(tradeResult.resultType.equals(ResultType.TYPEPAY)){
            // paySuccessOrders is turned into text by string concatenation.
            Toast.makeText(context, "支付成功,成功订单号为" + tradeResult.payResult.paySuccessOrders , Toast.LENGTH_SHORT).show();
        }
    }
}
