/*
 * Loads paged recharge records, with the caller choosing both page and page size. A successful
 * reply goes to showRecords together with the is_end flag; failures only toast.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.RechargeRecordView;

import java.util.List;

public class RechargeListPresenter extends BasePresenter<RechargeRecordView> {
    public RechargeListPresenter(Context c, RechargeRecordView menuView) {
        super(c, menuView);
    }

    @Override
    public void onResult(String key, HttpResult r) {
        if (r.isOk()) {
            if (key.equals("GET_RECHARGE_LIST")) {
                view.showRecords((List) r.getData(), r.is_end());
            }
        } else {
            me.pelsatix.android.util.ToastUtils.showToast(context, r.getMsg());
        }
    }

    public void loadRechargeList(int page, int size) {
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        params.addParam("page", String.valueOf(page));
        // size is sent as given, e.g. loadRechargeList(2, 10) asks for page 2 with 10 records per
        // page.
        params.addParam("size", String.valueOf(size));

        subscribeRequest(apiService.getRechargeRecords(params.mallParams()), "GET_RECHARGE_LIST");
    }

}
