/*
 * Covers the recharge screen: looking up a phone number's info, loading recharge goods for a type,
 * creating an order, loading its pay data and checking a fuel card number. Each call is tagged
 * with a key that onResult uses to pick the view method. Every non-ok reply, whatever its key,
 * first calls onError2 with null and then toasts the message.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.JumpData;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.model.recharge.RechargeGoods;
import com.synolio.anxin.view.RechargeView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RechargePresenter extends BasePresenter<RechargeView> {
    public RechargePresenter(Context c, RechargeView menuView) {
        super(c, menuView);
    }

    @Override
    public void onResult(String key, HttpResult r) {
        if (r.isOk()) {
            if (key.equals("GET_RECHARGE_PHONE_ASCRIPTION")) {
                // On success the lookup's data string is passed to showRechargeError.
                view.showRechargeError((String) r.getData());
            } else if (key.equals("GET_RECHARGE_TYPE")) {
                view.showGoods((RechargeGoods) r.getData());
            } else if (key.equals("GET_RECHARGE_ORDER")) {
                // The order reply is read as JSON, and its jump field is parsed a second time into
                // JumpData for showJump.
                JSONObject jsonObject = JSON.parseObject(r.getData().toString());
                view.showJump(JSON.parseObject(jsonObject.getString("jump"), JumpData.class));
            } else if (key.equals("GET_ORDER_PAY_DATA_TASK")) {
                view.showRechargeResult(r.getData().toString());
            } else if (key.equals("GET_OIL_NUMBER_DATA_TASK")) {
                view.showMessage((String) r.getData());
            }
        } else {
            view.onError2(null);
            me.pelsatix.android.util.ToastUtils.showToast(context, r.getMsg());
        }
    }
    public void loadPhoneAscription(String phone) {
        RequestParams params = new RequestParams();
        params.addParam("phone", phone);

        subscribeRequest(apiService.getMobileInfo(params.mallParams()), "GET_RECHARGE_PHONE_ASCRIPTION");
    }

    public void loadRechargeType(String phone) {
        RequestParams params = new RequestParams();
        // The argument is sent as the type parameter.
        params.addParam("type", phone);
        params.addParam("auth", UserSession.getInstance().getAuth());

        subscribeRequest(apiService.getRechargeGoods(params.mallParams()), "GET_RECHARGE_TYPE");
    }

    public void submitRechargeOrder(String data) {
        // The order data string goes verbatim into a text/plain body; the same string is also
        // added as a field.
        RequestBody id = RequestBody.create(MediaType.parse("text/plain"), data);
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        params.addField("data", data);

        subscribeRequest(apiService.createRechargeOrder(id, params.mallParams()), "GET_RECHARGE_ORDER");
    }

    /**
     * 订单支付数据
     *
     * @param out_trade_no 订单号
     */
    public void loadOrderPayData(String out_trade_no) {
        RequestParams params = new RequestParams();
        // The trade number goes as a form field through fields(), while auth goes through
        // mallParams().
        params.addField("out_trade_no", out_trade_no);
        params.addParam("auth", UserSession.getInstance().getAuth());

        subscribeRequest(apiService.payOrder(params.fields(), params.mallParams()), "GET_ORDER_PAY_DATA_TASK");
    }

    /**
     * 加油卡卡号数据
     *
     * @param oilNumber 卡号
     */
    public void loadOilNumberData(String oilNumber) {
        RequestParams params = new RequestParams();
        // Sends no auth; only the card number is passed.
        params.addParam("card_number", oilNumber);

        subscribeRequest(apiService.queryCardInfo(params.mallParams()), "GET_OIL_NUMBER_DATA_TASK");
    }
}
