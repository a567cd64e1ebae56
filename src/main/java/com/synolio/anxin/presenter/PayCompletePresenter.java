/*
 * Reports a finished payment for an order and shows the outcome. payOrder packs the order number,
 * paid amount and current depot id into one JSON object, then sends it both as the text/plain body
 * and as a data parameter. A successful result is shown as a PayComplete, failed results toast
 * here, and transport errors go through the base handling.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.PayComplete;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.PayCompleteView;
import me.pelsatix.android.util.ToastUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 支付完成P
 */
public class PayCompletePresenter extends BasePresenter<PayCompleteView> {
    public PayCompletePresenter(Context context, PayCompleteView view) {
        super(context, view);
    }

    public void payOrder(String orderSn, float payFee) {
        // pay_fee is stored as a float, and depot_id is read from CheckinState at call time. For
        // example, order_sn "A1", pay_fee 12.5 and depot 3 give an object holding exactly those
        // three values.
        JSONObject content = new JSONObject();
        content.put("order_sn", orderSn);
        content.put("pay_fee", payFee);
        content.put("depot_id", CheckinState.getInstance().getDepotId());
        RequestBody data = RequestBody.create(MediaType.parse("text/plain"), content.toString());
        RequestParams params = new RequestParams();
        params.addParam("data", content.toString());
        params.addParam("auth", userSession.getAuth());
        subscribeRequest(apiService.completePayment(data, params.mallParams()), "GET_ORDER_GOODS_TASK");
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()) {
            if (task.equals("GET_ORDER_GOODS_TASK")) {
                view.showPayComplete((PayComplete) result.getData());
            }
        } else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }

    @Override
    public void onFailure(String task, Throwable throwable) {
        // Delegates unchanged, so payment failures get the base stack trace, onError2, log and
        // toast handling.
        super.onFailure(task, throwable);
    }
}
