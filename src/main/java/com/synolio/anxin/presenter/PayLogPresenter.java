/*
 * Loads payment records for the current check-in for a PaymentListView. Eight loaders build the
 * same query: size 20, the session auth, max_time from the argument and checkin_id from appState.
 * They differ only in which fee-list endpoint they call. All of them share tag
 * GET_PAYLOG_DATA_TASK, so onResult handles every answer alike and the view gets no sign of which
 * list answered.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.PaymentListView;
import me.pelsatix.android.util.ToastUtils;

import java.util.List;

public class PayLogPresenter extends BasePresenter<PaymentListView> {

    public PayLogPresenter(Context context, PaymentListView view) {
        super(context, view);
    }

    @Override
    public void onResult(String tag, HttpResult result) {
        if(result.isOk()){
            if (tag.equals("GET_PAYMENT_DATA_TASK")){
                view.showPayGroups((List) result.getData());
            }
            // This is a separate if, not else-if, but the two tags differ, so at most one branch
            // runs per result.
            if (tag.equals("GET_PAYLOG_DATA_TASK")){
                // Records arrive as a raw List together with max_time and is_end from the same
                // result, for paging the next request.
                view.showPayments((List) result.getData(),result.getMax_time(),result.is_end());
            }
        }else{
            ToastUtils.showToast(context,result.getMsg());
        }
    }

    /**
     * Asks getRoomFeeList, with minTime sent under the max_time key like the other loaders.
     */
    public void loadPayLogSince(long minTime) {
        RequestParams params = new RequestParams();
        // Page size is fixed at 20 records per request, passed as a string like every
        // RequestParams value.
        params.addParam("size","20");
        params.addParam("auth",userSession.getAuth());
        params.addParam("max_time",String.valueOf(minTime));
        // checkin_id is read from appState on each call, so a request made after the check-in
        // changes asks for the new one.
        params.addParam("checkin_id",appState.getCheckinIdString());
        subscribeRequest(apiService.getRoomFeeList(params.query()), "GET_PAYLOG_DATA_TASK");
    }

    /**
     * Same query, answered by getColdWaterFeeList.
     */
    public void loadPayLogBefore(long maxTime) {
        RequestParams params = new RequestParams();
        params.addParam("size","20");
        params.addParam("auth",userSession.getAuth());
        params.addParam("max_time",String.valueOf(maxTime));
        params.addParam("checkin_id",appState.getCheckinIdString());
        subscribeRequest(apiService.getColdWaterFeeList(params.query()), "GET_PAYLOG_DATA_TASK");
    }

    /**
     * Same query, answered by getHotWaterFeeList.
     */
    public void loadPayLogRecent(long maxTime) {
        RequestParams params = new RequestParams();
        params.addParam("size","20");
        params.addParam("auth",userSession.getAuth());
        params.addParam("max_time",String.valueOf(maxTime));
        params.addParam("checkin_id",appState.getCheckinIdString());
        subscribeRequest(apiService.getHotWaterFeeList(params.query()), "GET_PAYLOG_DATA_TASK");
    }

    /**
     * Same query, answered by getElectricFeeList.
     */
    public void loadPayLogAll(long maxTime) {
        RequestParams params = new RequestParams();
        params.addParam("size","20");
        params.addParam("auth",userSession.getAuth());
        params.addParam("max_time",String.valueOf(maxTime));
        params.addParam("checkin_id",appState.getCheckinIdString());
        subscribeRequest(apiService.getElectricFeeList(params.query()), "GET_PAYLOG_DATA_TASK");
    }

    /**
     * Same query, answered by getInternetFeeList.
     */
    public void loadPayLogFiltered(long maxTime) {
        RequestParams params = new RequestParams();
        params.addParam("size","20");
        params.addParam("auth",userSession.getAuth());
        params.addParam("max_time",String.valueOf(maxTime));
        params.addParam("checkin_id",appState.getCheckinIdString());
        subscribeRequest(apiService.getInternetFeeList(params.query()), "GET_PAYLOG_DATA_TASK");
    }

    /**
     * Same query, answered by getAirConditionerFeeList.
     */
    public void loadPayLogMonthly(long maxTime) {
        RequestParams params = new RequestParams();
        params.addParam("size","20");
        params.addParam("auth",userSession.getAuth());
        params.addParam("max_time",String.valueOf(maxTime));
        params.addParam("checkin_id",appState.getCheckinIdString());
        subscribeRequest(apiService.getAirConditionerFeeList(params.query()), "GET_PAYLOG_DATA_TASK");
    }

    /**
     * Same query, answered by getHeatingFeeList.
     */
    public void loadPayLogYearly(long maxTime) {
        RequestParams params = new RequestParams();
        params.addParam("size","20");
        params.addParam("auth",userSession.getAuth());
        params.addParam("max_time",String.valueOf(maxTime));
        params.addParam("checkin_id",appState.getCheckinIdString());
        subscribeRequest(apiService.getHeatingFeeList(params.query()), "GET_PAYLOG_DATA_TASK");
    }

    /**
     * Same query, answered by getPayLog.
     */
    public void loadPayLog(long maxTime) {
        RequestParams params = new RequestParams();
        params.addParam("size","20");
        params.addParam("auth",userSession.getAuth());
        params.addParam("max_time",String.valueOf(maxTime));
        params.addParam("checkin_id",appState.getCheckinIdString());
        subscribeRequest(apiService.getPayLog(params.query()), "GET_PAYLOG_DATA_TASK");
    }

}
