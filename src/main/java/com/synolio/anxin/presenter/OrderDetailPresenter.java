/*
 * Loads one order's detail by order number and performs two actions on it: deleting the order
 * through the cancel endpoint, and cancelling a refund. onResult shows the detail, hides the
 * loading indicator after a delete, and shows it after a refund cancel. Any failure only toasts
 * the server message.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.OrderDetail;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.OrderDetailView;
import me.pelsatix.android.util.ToastUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 订单详情P
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {
    public OrderDetailPresenter(Context context, OrderDetailView view) {
        super(context, view);
    }

    public void loadOrderDetail(String orderSn) {
        RequestParams params = new RequestParams();
        params.addParam("order_sn", orderSn);
        params.addParam("auth", userSession.getAuth());
        subscribeRequest(apiService.getOrderDetail(params.mallParams()), "GET_ORDER_DETAIL_TASK");
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()) {
            if (task.equals("GET_ORDER_DETAIL_TASK")) {
                view.showOrderDetail((OrderDetail) result.getData());
            } else if (task.equals("DELETE_ORDER_DATA_TASK")) {
                view.hideLoading();
            } else if (task.equals("POST_CANCEL_REFUND_TASK")) {
                view.showLoading();
            }
        } else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }

    public void deleteOrder(String orderSn) {
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());
        params.addParam("order_sn", orderSn);
        // The request goes to cancelOrder but is tagged DELETE_ORDER_DATA_TASK, so its success is
        // handled by the hideLoading branch.
        subscribeRequest(apiService.cancelOrder(params.mallParams()), "DELETE_ORDER_DATA_TASK");
    }

    public void cancelRefund(String orderSn) {
        // The request body is the raw order number as text/plain, not JSON; auth travels
        // separately in mallParams().
        RequestBody data = RequestBody.create(MediaType.parse("text/plain"), orderSn);
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());
        params.addField("data", orderSn);
        subscribeRequest(apiService.cancelRefundOrder(data, params.mallParams()),
                "POST_CANCEL_REFUND_TASK");
    }
}
