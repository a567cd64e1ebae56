/*
 * Requests the list of outstanding charges for the current check-in, with the session auth and the
 * check-in id as query values. It delivers the list to the view, or toasts the server message on
 * failure.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.ChargeView;

import java.util.List;

import me.pelsatix.android.util.ToastUtils;

public class ChargePresenter extends BasePresenter<ChargeView> {

    public ChargePresenter(Context context, ChargeView view) {
        super(context, view);
    }

    public void loadCharge(){
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());
        // The check-in id is read from app state at call time rather than passed in, so it
        // reflects whatever check-in is current then.
        params.addParam("checkin_id", appState.getCheckinIdString());

        subscribeRequest(apiService.getArrearageList(params.query()), "GET_CHARGE_DATA_TASK");
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()){
            if (task.equals("GET_CHARGE_DATA_TASK")){
                ((ChargeView)view).onChargesLoaded((List)result.getData());
            }
        }else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }
}
