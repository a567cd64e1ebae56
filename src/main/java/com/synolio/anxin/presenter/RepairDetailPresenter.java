/*
 * Shows one repair order's detail and can cancel it. loadDetail and cancelRepair both send the
 * session auth and the order id, and onResult maps their keys to showRepairDetail and showLoading.
 * Failures only toast.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.model.repair.RepairDetailData;
import com.synolio.anxin.view.RepairDetailView;

public class RepairDetailPresenter extends BasePresenter<RepairDetailView> {
    public RepairDetailPresenter(Context context, RepairDetailView view) {
        super(context, view);
    }

    @Override
    public void onResult(String key, HttpResult r) {
        if (r.isOk()) {
            if (key.equals("GET_DETAIL_DATA")) {
                view.showRepairDetail((RepairDetailData) r.getData());
            } else if (key.equals("GET_CANCEL_DATA")) {
                // A successful cancel is signalled by showLoading; the detail is not reloaded
                // here.
                view.showLoading();
            }
        } else {
            me.pelsatix.android.util.ToastUtils.showToast(context, r.getMsg());
        }
    }

    public void loadDetail(String id) {
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        params.addParam("id", id);

        subscribeRequest(apiService.getRepairOrderDetail(params.mallParams()), "GET_DETAIL_DATA");
    }

    public void cancelRepair(String id) {
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        params.addParam("id", id);

        // Uses the same cancel endpoint and key string as OrderListPresenter2, but each presenter
        // handles the key in its own onResult.
        subscribeRequest(apiService.cancelRepairOrder(params.mallParams()), "GET_CANCEL_DATA");
    }
}
