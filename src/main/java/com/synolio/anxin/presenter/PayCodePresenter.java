/*
 * Requests the pay code for one order by its order number with the session auth. A successful
 * GET_PAY_CODE_TASK result passes its PayCodeData to showPayCode; a failed result only shows the
 * server message as a toast.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.PayCodeData;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.PayCodeView;
import me.pelsatix.android.util.ToastUtils;

/**
 * 订单二维码P
 */
public class PayCodePresenter extends BasePresenter<PayCodeView> {
    public PayCodePresenter(Context context, PayCodeView view) {
        super(context, view);
    }

    public void loadPayCode(String orderSn) {
        RequestParams params = new RequestParams();
        params.addParam("order_sn", orderSn);
        params.addParam("auth", userSession.getAuth());
        subscribeRequest(apiService.getPayCode(params.mallParams()), "GET_PAY_CODE_TASK");
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()) {
            // A successful result under any other tag is ignored.
            if (task.equals("GET_PAY_CODE_TASK")) {
                view.showPayCode((PayCodeData) result.getData());
            }
        } else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }
}
