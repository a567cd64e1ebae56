/*
 * Submits a customer-service refund request. refundOrder sends the caller's data string as a
 * text/plain body along with the session auth, and a successful reply is passed on through the
 * view's showFailure callback. Failures only toast.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.ResultView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RefundPresenter extends BasePresenter<ResultView> {
    public RefundPresenter(Context c, ResultView menuView) {
        super(c, menuView);
    }

    @Override
    public void onResult(String key, HttpResult r) {
        if (r.isOk()) {
            if (key.equals("HANDLE_REFUND_ORDER_TASK")) {
                view.showFailure();
            }
        } else {
            me.pelsatix.android.util.ToastUtils.showToast(context, r.getMsg());
        }
    }

    /**
     * 处理退款订单
     */
    public void refundOrder(String data) {
        // The body carries the data string verbatim with a text/plain type.
        RequestBody id = RequestBody.create(MediaType.parse("text/plain"), data);
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        params.addField("data", data);

        subscribeRequest(apiService.applyCustomerService(id, params.mallParams()), "HANDLE_REFUND_ORDER_TASK");
    }
}
