/*
 * Fetches the deposit configuration for a given check-in id and shows the returned text to the
 * view as a tip, or toasts the server message on failure.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.TipView;

import me.pelsatix.android.util.ToastUtils;

public class DepositFeePresenter extends BasePresenter<TipView> {

    public DepositFeePresenter(Context context, TipView view) {
        super(context, view);
    }

    public void loadDepositFee(int checkinId){
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());
        params.addParam("checkin_id", String.valueOf(checkinId));

        subscribeRequest(apiService.getDepositConfig(params.query()), "GET_DEPOSIT_FEE_TASK");
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()){
            if (task.equals("GET_DEPOSIT_FEE_TASK")){
                // The payload for this tag is cast to String; a non-string payload would throw
                // ClassCastException.
                view.onTip((String)result.getData());
            }
        }else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }
}
