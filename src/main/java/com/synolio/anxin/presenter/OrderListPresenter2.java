/*
 * Pages through repair orders for the currently checked-in store and cancels them, routing replies
 * to RepairOrderView by key. Unlike most presenters here, a non-ok reply both toasts the message
 * and calls onError2 with null.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.RepairOrderView;

import java.util.List;

public class OrderListPresenter2 extends BasePresenter<RepairOrderView> {
    public OrderListPresenter2(Context c, RepairOrderView menuView) {
        super(c, menuView);
    }

    @Override
    public void onResult(String key, HttpResult r) {
        if (r.isOk()) {
            if (key.equals("TYPE_ORDER_DATA")) {
                // is_end tells the view whether this page is the last one.
                view.showOrders((List) r.getData(), r.is_end());
            } else if (key.equals("GET_CANCEL_DATA")) {
                // A successful cancel is reported only by hiding the loading indicator; the list
                // is not reloaded here.
                view.hideLoading();
            }
        } else {
            me.pelsatix.android.util.ToastUtils.showToast(context, r.getMsg());
            view.onError2(null);
        }
    }

    /**
     * 订单列表
     */
    public void loadOrders(int page) {
        RequestParams params = new RequestParams();
        params.addParam("page", String.valueOf(page));
        params.addParam("auth", UserSession.getInstance().getAuth());
        // The store id is read from CheckinState at call time, so orders follow whichever store is
        // checked in when loadOrders runs.
        params.addParam("store_id", CheckinState.getInstance().getStoreIdString());

        subscribeRequest(apiService.getRepairOrders(params.mallParams()), "TYPE_ORDER_DATA");
    }

    public void cancelOrder(String order_id) {
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        params.addParam("id", order_id);

        subscribeRequest(apiService.cancelRepairOrder(params.mallParams()), "GET_CANCEL_DATA");
    }

}
