/*
 * Prices and pays for a reservation. loadFee sends the reservation id and a start and end day with
 * the auth, then hands the fee data to the view. reserveOrder posts a prepared order string as a
 * text/plain body. On success it turns the reply's data into a string and passes it to the view's
 * onPayFailed.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.model.company.PayFeeData;
import com.synolio.anxin.view.PayFeeView;

import me.pelsatix.android.util.ToastUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReservePresenter extends BasePresenter<PayFeeView> {

    public ReservePresenter(Context context, PayFeeView view) {
        super(context, view);
    }

    public void loadFee(String reserveId, String startTime, String endTime){
        RequestParams params = new RequestParams();
        // startTime and endTime are sent as given under start_day and end_day, so their format is
        // set by the caller.
        params.addParam("start_day", startTime);
        params.addParam("end_day", endTime);
        params.addParam("reserve_id", reserveId);
        params.addParam("auth", userSession.getAuth());

        subscribeRequest(apiService.getReservationFee(params.mallParams()), "GET_FEE_DATA_TASK");
    }

    public void reserveOrder(String data){
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());
        params.addField("data", data);
        subscribeRequest(apiService.payReservation(body, params.mallParams()), "POST_RESERVE_ORDER_TASK");
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()){
            if (task.equals("GET_FEE_DATA_TASK")){
                view.onPayFeeLoaded((PayFeeData)result.getData());

            }else if (task.equals("POST_RESERVE_ORDER_TASK")){
                // toString is called on the payload, so a null payload throws NullPointerException
                // here.
                view.onPayFailed(result.getData().toString());
            }
        }else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }
}
