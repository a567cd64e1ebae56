/*
 * Starts, recharges and cancels payments for a ToastView. submitCostData posts cost fields for the
 * current check-in under GET_PAY_CONFIG_TASK. Its answer is JSON whose config string goes to
 * showMessage. rechargeOrder and cancelPay each send an out_trade_no with the session auth.
 * Failures with code HAVE_DEBT_CANCEL go to showError so the view can handle them apart; every
 * other failure is a toast.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.ToastView;
import me.pelsatix.android.util.ToastUtils;

public class PayPresenter extends BasePresenter<ToastView> {

    public PayPresenter(Context context, ToastView view) {
        super(context, view);
    }

    @Override
    public void onResult(String tag, HttpResult result) {
        if (result.isOk()) {
            if (tag.equals("GET_PAY_CONFIG_TASK")){
                // The data's toString is reparsed with fastjson, so it must be JSON object text;
                // if it has no config key, getString gives null and that null reaches showMessage.
                JSONObject jsonObject = JSON.parseObject(result.getData().toString());
                view.showMessage(jsonObject.getString("config"));
            }else if (tag.equals("HANDLE_RECHARGE_TASK")){
                view.showLoading();
            }else if (tag.equals("HANDLE_CANCEL_PAY_TASK")){

            }
        } else {
            // Only the exact code HAVE_DEBT_CANCEL is routed to showError; any other code,
            // whatever the tag, becomes a toast.
            if (result.getCode().equals("HAVE_DEBT_CANCEL")){
                view.showError(result.getMsg());
            }else{
                ToastUtils.showToast(context, result.getMsg());
            }
        }
    }

    public void submitCostData(String costData,boolean isAlipay,boolean isRechage,String allMoney) {
        RequestParams params = new RequestParams();
        params.addParam("auth",userSession.getAuth());
        // checkin_id comes from appState at call time and goes in the form fields, not the query.
        params.addField("checkin_id",appState.getCheckinIdString());
        params.addField("cost_data",costData);
        // Each boolean picks one of two fixed strings, the first when true: isAlipay sets pay_type
        // and isRechage sets cost_type.
        params.addField("pay_type",isAlipay ? "alipay" : "wxpay");
        params.addField("cost_type",isRechage ? "recharge" : "receipt");
        // allMoney is passed on as given; no number parsing or formatting happens here.
        params.addField("money",allMoney);
        // Auth rides in the query while every cost field travels in fields().
        subscribeRequest(apiService.updatePayConfig(params.fields(),params.query()), "GET_PAY_CONFIG_TASK");
    }

    public void cancelPay(String outTradeNo) {
        RequestParams params = new RequestParams();
        params.addParam("auth",userSession.getAuth());
        params.addParam("out_trade_no",outTradeNo);
        subscribeRequest(apiService.cancelPayment(params.query()), "HANDLE_CANCEL_PAY_TASK");
    }

    public void rechargeOrder(String outTradeNo) {
        RequestParams params = new RequestParams();
        params.addParam("auth",userSession.getAuth());
        params.addParam("out_trade_no",outTradeNo);
        subscribeRequest(apiService.getRecharge(params.query()), "HANDLE_RECHARGE_TASK");
    }
}
