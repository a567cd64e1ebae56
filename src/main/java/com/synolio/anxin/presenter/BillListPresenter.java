/*
 * Drives the bill list screen. It loads and deletes bills for the current check-in, requests a
 * payment configuration for selected bills, and queries or cancels a payment by its trade number.
 * Each request carries the session auth and its own task tag. onResult maps each successful tag to
 * a view call, while any failed result only toasts its message.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.PayCostView;
import me.pelsatix.android.util.ToastUtils;

import java.util.List;

/**
 * 消费列表P
 */
public class BillListPresenter extends BasePresenter<PayCostView> {
    public BillListPresenter(Context context, PayCostView view) {
        super(context, view);
    }

    public void loadList() {
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());
        params.addParam("checkin_id", appState.getCheckinIdString());
        subscribeRequest(apiService.getBillList(params.query()), "GET_LIST_DATA");
    }

    public void deleteBill(String id) {
        RequestParams params = new RequestParams();
        params.addField("auth", userSession.getAuth());
        params.addField("bill_id", id);
        // Unlike loadList, auth and bill_id are added with addField, and both fields() and query()
        // are passed to the delete call.
        subscribeRequest(apiService.deleteBill(params.fields(), params.query()), "POST_DELETE_DATA");
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()) {
            // A successful list load passes the list and the result's is_end flag to showCosts. A
            // delete only hides the loading indicator, and the list is not reloaded here.
            if (task.equals("GET_LIST_DATA")) {
                ((PayCostView) view).showCosts((List) result.getData(), result.is_end());
            } else if (task.equals("POST_DELETE_DATA")) {
                view.hideLoading();
            } else if (task.equals("GET_PAY_CONFIG_TASK")) {
                // The data is turned into a string and reparsed as a JSON object, so it must be a
                // JSON object string; its config value is handed to showMessage.
                JSONObject object = JSON.parseObject(result.getData().toString());
                view.showMessage(object.getString("config"));
            } else if (task.equals("HANDLE_RECHARGE_TASK")) {
                // A successful recharge query shows the loading indicator; a successful cancel
                // produces no view call at all.
                view.showLoading();
            } else if (task.equals("HANDLE_CANCEL_PAY_TASK")) {
            }
        } else {
            // Every failed result, whatever its tag, ends here with only a toast of the server
            // message.
            ToastUtils.showToast(context, result.getMsg());
        }
    }

    /**
     * The flags choose fixed strings: payAlipay true sends pay_type alipay and false sends wxpay,
     * while isRecharge true sends cost_type recharge and false sends receipt. So
     * requestPayConfig("3,5", false, true, "20") asks for a wxpay recharge with bill_ids "3,5" and
     * money "20", tagged GET_PAY_CONFIG_TASK.
     */
    public void requestPayConfig(String ids, boolean payAlipay, boolean isRecharge, String money) {
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());
        params.addField("checkin_id", appState.getCheckinIdString());
        params.addField("bill_ids", ids);
        params.addField("pay_type", payAlipay ? "alipay" : "wxpay");
        params.addField("cost_type", isRecharge ? "recharge" : "receipt");
        params.addField("money", money);
        subscribeRequest(apiService.updatePayConfig(params.fields(), params.query()), "GET_PAY_CONFIG_TASK");
    }

    public void handleRecharge(String outTradeNo) {
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());
        params.addParam("out_trade_no", outTradeNo);
        subscribeRequest(apiService.getRecharge(params.query()), "HANDLE_RECHARGE_TASK");
    }

    public void handleCancelPay(String outTradeNo) {
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());
        params.addParam("out_trade_no", outTradeNo);
        subscribeRequest(apiService.cancelPayment(params.query()), "HANDLE_CANCEL_PAY_TASK");
    }
}
