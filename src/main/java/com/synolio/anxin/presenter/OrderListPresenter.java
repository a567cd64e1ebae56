/*
 * Loads order lists by type and page, and fetches buy info for one order in a given depot.
 * Successful results go either to showOrders with the is_end flag or to showBuyInfo. Failures
 * first pass through handleErrorCode, so AUTH_INVALID or CHECKIN_STATUS_INVALID logs the user out
 * and opens mobile login, and then the message is toasted.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.BuyInfoData;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.OrderListView;
import me.pelsatix.android.util.ToastUtils;

import java.util.List;

/**
 * 订单列表P
 */
public class OrderListPresenter extends BasePresenter<OrderListView> {
    public OrderListPresenter(Context context, OrderListView view) {
        super(context, view);
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()) {
            if (task.equals("GET_ORDER_DATA_TASK")) {
                ((OrderListView) view).showOrders((List) result.getData(), result.is_end());
            } else if (task.equals("POST_BUY_INFO_DATA_TASK")) {
                view.showBuyInfo((BuyInfoData) result.getData());
            }
        } else {
            // The toast still shows after handleErrorCode has logged out and navigated, because
            // both calls run in this order for every failed result.
            handleErrorCode(result.getCode());
            ToastUtils.showToast(context, result.getMsg());
        }
    }

    public void loadOrderList(String type, int page) {
        RequestParams params = new RequestParams();
        params.addParam("type", type);
        params.addParam("page", String.valueOf(page));
        params.addParam("auth", userSession.getAuth());
        subscribeRequest(apiService.getOrders(params.mallParams()), "GET_ORDER_DATA_TASK");
    }

    public void loadBuyInfo(String orderSn, int depotId) {
        RequestParams params = new RequestParams();
        params.addParam("order_sn", orderSn);
        params.addParam("depot_id", String.valueOf(depotId));
        params.addParam("auth", userSession.getAuth());
        subscribeRequest(apiService.getBuyInfo(params.mallParams()), "POST_BUY_INFO_DATA_TASK");
    }
}
