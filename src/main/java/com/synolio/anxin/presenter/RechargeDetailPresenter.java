/*
 * Fetches one recharge record by id with the session auth and passes the reply's data, cast to
 * RechargeDetailData, to showRechargeDetail; failures only toast.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.model.recharge.RechargeDetailData;
import com.synolio.anxin.view.RechargeDetailView;

public class RechargeDetailPresenter extends BasePresenter<RechargeDetailView> {
    public RechargeDetailPresenter(Context c, RechargeDetailView menuView) {
        super(c, menuView);
    }

    @Override
    public void onResult(String key, HttpResult r) {
        if (r.isOk()) {
            if (key.equals("GET_RECHARGE_DETAIL")) {
                // The cast needs this call's data to be a RechargeDetailData; any other type
                // throws ClassCastException here.
                view.showRechargeDetail((RechargeDetailData) r.getData());
            }
        } else {
            me.pelsatix.android.util.ToastUtils.showToast(context, r.getMsg());
        }
    }

    public void loadRechargeDetail(String id) {
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        params.addParam("id", id);

        subscribeRequest(apiService.getRechargeDetail(params.mallParams()), "GET_RECHARGE_DETAIL");
    }

}
