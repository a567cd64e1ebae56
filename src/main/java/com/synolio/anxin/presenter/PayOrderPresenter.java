/*
 * Shows an order to pay, confirms payment data and fetches pay parameters for a PayOrderView.
 * loadPayOrder reads the orderSn field, so setOrderSn must be called before it. loadOrderPayData
 * takes its own order number as an argument and does not use the field. onResult routes each of
 * three tags to its own view method. On any failure it calls onError2(null) before toasting the
 * message.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.OrderDetail;
import com.synolio.anxin.model.PayOrderData;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.PayOrderView;
import me.pelsatix.android.util.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PayOrderPresenter extends BasePresenter<PayOrderView> {

    /**
     * Set only by setOrderSn and read only by loadPayOrder; if it was never set, the value handed
     * to addParam as order_sn is null.
     */
    private String orderSn;

    public PayOrderPresenter(Context context, PayOrderView view) {
        super(context, view);
    }

    public void loadPayOrder(){
        RequestParams params = new RequestParams();
        params.addParam("order_sn",orderSn);
        params.addParam("auth",userSession.getAuth());
        subscribeRequest(apiService.getOrderSimpleDetail(params.mallParams()), "GET_PAY_ORDER_TASK");
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    @Override
    public void onResult(String tag, HttpResult result) {
        if(result.isOk()){
            if (tag.equals("GET_PAY_ORDER_TASK")){
                view.showPayOrder((PayOrderData) result.getData());
            }else if (tag.equals("CONFIRM_PAY_DATA_TASK")){
                view.showOrderDetail((OrderDetail) result.getData());
            }else if (tag.equals("GET_ORDER_PAY_DATA_TASK")){
                // The pay data is handed on as its toString text.
                view.showMessage(result.getData().toString());
            }
        }else{
            view.onError2(null);
            ToastUtils.showToast(context,result.getMsg());
        }
    }

    public void confirmPayData(String data) {
        // The data string is sent twice: as the text/plain body and as the data field.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"),data);
        RequestParams params = new RequestParams();
        params.addParam("auth",userSession.getAuth());
        params.addField("data",data);
        subscribeRequest(apiService.confirmPayment(requestBody,params.mallParams()), "CONFIRM_PAY_DATA_TASK");
    }

    public void loadOrderPayData(String orderSn) {
        RequestParams params = new RequestParams();
        // out_trade_no travels in the form fields sent through params.fields(), while auth goes
        // with mallParams.
        params.addField("out_trade_no",orderSn);
        params.addParam("auth",userSession.getAuth());
        subscribeRequest(apiService.payOrder(params.fields(),params.mallParams()), "GET_ORDER_PAY_DATA_TASK");
    }
}
