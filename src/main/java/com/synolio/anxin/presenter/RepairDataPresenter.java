/*
 * Loads one repair's data by id and shows it through showRepair. A non-ok reply in onResult only
 * toasts, while failures delivered to onFailure also pass the throwable to onError2.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RepairData;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.RepairView;

public class RepairDataPresenter extends BasePresenter<RepairView> {
    public RepairDataPresenter(Context context, RepairView view) {
        super(context, view);
    }

    @Override
    public void onResult(String key, HttpResult r) {
        if (r.isOk()) {
            if (key.equals("GET_REPAIR_DATA_TASK")) {
                RepairData repairData = (RepairData) r.getData();
                view.showRepair(repairData);
            }
        } else {
            me.pelsatix.android.util.ToastUtils.showToast(context, r.getMsg());
        }
    }

    public void loadRepairData(String id) {
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        params.addParam("id", id);

        subscribeRequest(apiService.getRepairDetail(params.query()), "GET_REPAIR_DATA_TASK");
    }

    @Override
    public void onFailure(String key, Throwable throwable) {
        // The base handling runs first, then the view gets the throwable itself rather than null.
        super.onFailure(key, throwable);
        view.onError2(throwable);
    }
}
