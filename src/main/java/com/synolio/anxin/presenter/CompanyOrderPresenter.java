/*
 * Requests one company reservation's detail by id and passes the parsed ComPanyOrderData to
 * OrderView; on failure the server message is only toasted.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.model.company.ComPanyOrderData;
import com.synolio.anxin.view.OrderView;

import me.pelsatix.android.util.ToastUtils;

/**
 * company order presenter
 */
public class CompanyOrderPresenter extends BasePresenter<OrderView> {

    private static final String GET_COMAPNY_ORDER_DETAIL_TASK = "GET_COMAPNY_ORDER_DETAIL_TASK";

    public CompanyOrderPresenter(Context context, OrderView view) {
        super(context, view);
    }

    /**
     * load company order detail
     * @param id order id
     */
    public void loadCompanyOrderDetail(String id) {
        RequestParams params = new RequestParams();
        // The order id is sent under the reserve_id key, with the caller's string passed as is.
        params.addParam("reserve_id", id);
        params.addParam("auth", userSession.getAuth());
        subscribeRequest(apiService.getReservationDetail(params.mallParams()), GET_COMAPNY_ORDER_DETAIL_TASK);
    }

    @Override
    public void onResult(String tag, HttpResult result) {
        if (result.isOk()) {
            if (tag.equals(GET_COMAPNY_ORDER_DETAIL_TASK)) {
                // The result is cast to ComPanyOrderData; data of any other type throws
                // ClassCastException here.
                view.onOrderLoaded((ComPanyOrderData) result.getData());
            }
        } else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }
}
