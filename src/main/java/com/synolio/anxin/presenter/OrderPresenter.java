/*
 * Sends order JSON to the server in two parallel flows, a regular one and an "again" one. Each
 * flow has a prepare step, an order creation step, a coupon refresh and a price query. Every call
 * wraps the same JSON string in a text/plain RequestBody, adds the session auth and subscribes
 * under its own tag. onResult routes each successful tag to onDetailLoaded, onDetailUpdated,
 * onCouponLoaded or onPriceLoaded, so the regular and again variants of a step reach the same
 * callback. Failures are toasted, and two of them also send a null to the view.
 */
package com.synolio.anxin.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.model.GoodsOrderPrice;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.OrderDetail;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.model.recharge.OrderCouponData;
import com.synolio.anxin.view.OrderPriceView;

import me.pelsatix.android.util.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Order Presenter
 */
public class OrderPresenter extends BasePresenter<OrderPriceView> {

    private static final String ADD_ORDER_FOR_CART_TASK = "ADD_ORDER_FOR_CART_TASK";
    private static final String CREATE_ORDER_DATA_TASK = "CREATE_ORDER_DATA_TASK";
    private static final String GET_ORDER_PAY_DATA_TASK = "GET_ORDER_PAY_DATA_TASK";
    private static final String POST_ORDER_COUPON_DATA_TASK = "POST_ORDER_COUPON_DATA_TASK";

    /**
     * Tags for the again flow keep its requests distinct, but onResult maps each of them to the
     * same callback as its regular counterpart.
     */
    private static final String ADD_AGAIN_ORDER_FOR_CART_TASK = "ADD_AGAIN_ORDER_FOR_CART_TASK";
    private static final String CREATE_AGAIN_ORDER_DATA_TASK = "CREATE_AGAIN_ORDER_DATA_TASK";
    private static final String POST_AGAIN_ORDER_COUPON_DATA_TASK = "POST_AGAIN_ORDER_COUPON_DATA_TASK";

    private static final String POST_ORDER_PRICE_TASK = "POST_ORDER_PRICE_TASK";
    private static final String POST_ORDER_AGAIN_PRICE_TASK = "POST_ORDER_AGAIN_PRICE_TASK";

    private int depotId;

    public OrderPresenter(Context context, OrderPriceView view) {
        super(context, view);
        this.depotId = CheckinState.getInstance().getDepotId();
    }

    /**
     * add order for cart
     * @param data order json data
     */
    public void addOrderForCart(String data) {
        // The JSON goes to the server as the raw text/plain body. The same string is also put in
        // the params as the data field, but only mallParams() is passed to the call.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);
        RequestParams params = new RequestParams();
        params.addField("data", data);
        params.addParam("auth", userSession.getAuth());
        subscribeRequest(apiService.prepareOrder(body, params.mallParams()), ADD_ORDER_FOR_CART_TASK);
    }

    /**
     *  Create order
     * @param data cart json data
     */
    public void createOrder(String data) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());
        params.addField("data", data);
        // Order creation reports through onDetailUpdated on success and, on failure, through
        // onDetailUpdated with a null detail.
        subscribeRequest(apiService.createOrder(body, params.mallParams()), CREATE_ORDER_DATA_TASK);
    }

    /**
     *  post order coupon data
     * @param data cart json data
     */
    public void postOrderCoupon(String data) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);
        RequestParams params = new RequestParams();
        params.addField("data", data);
        params.addParam("auth", userSession.getAuth());
        // The coupon refresh response is parsed as OrderCouponData and goes to onCouponLoaded.
        subscribeRequest(apiService.refreshCoupon(body, params.mallParams()), POST_ORDER_COUPON_DATA_TASK);
    }

    /**
     * add order for cart
     * @param data order json data
     */
    public void addAgainOrderForCart(String data) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);
        RequestParams params = new RequestParams();
        params.addField("data", data);
        params.addParam("auth", userSession.getAuth());
        // Same request shape as addOrderForCart, sent to the second prepare endpoint; its result
        // also reaches onDetailLoaded.
        subscribeRequest(apiService.prepareOrder2(body, params.mallParams()), ADD_AGAIN_ORDER_FOR_CART_TASK);
    }

    /**
     *  Create order
     * @param data cart json data
     */
    public void createAgainOrder(String data) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);
        RequestParams params = new RequestParams();
        params.addField("data", data);
        params.addParam("auth", userSession.getAuth());
        // Unlike a failed regular creation, a failed again creation produces no null callback,
        // only the toast.
        subscribeRequest(apiService.createOrder3(body, params.mallParams()), CREATE_AGAIN_ORDER_DATA_TASK);
    }

    /**
     *  post order coupon data
     * @param data cart json data
     */
    public void postAgainOrderCoupon(String data) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);
        RequestParams params = new RequestParams();
        params.addField("data", data);
        params.addParam("auth", userSession.getAuth());
        subscribeRequest(apiService.refreshCoupon2(body, params.mallParams()), POST_AGAIN_ORDER_COUPON_DATA_TASK);
    }

    /**
     * post order price
     * @param data cart json data
     */
    public void postOrderPrice(String data) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);
        RequestParams params = new RequestParams();
        params.addField("data", data);
        params.addParam("auth", userSession.getAuth());
        // Price queries from both flows return GoodsOrderPrice to onPriceLoaded.
        subscribeRequest(apiService.getBalanceInfo(body, params.mallParams()), POST_ORDER_PRICE_TASK);
    }

    /**
     * post order again price
     * @param data cart json data
     */
    public void postOrderAgainPrice(String data) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);
        RequestParams params = new RequestParams();
        params.addField("data", data);
        params.addParam("auth", userSession.getAuth());
        subscribeRequest(apiService.getBalanceInfo2(body, params.mallParams()), POST_ORDER_AGAIN_PRICE_TASK);
    }

    @Override
    public void onResult(String tag, HttpResult result) {
        if (result.isOk()) {
            if (tag.equals(ADD_ORDER_FOR_CART_TASK)) {
                view.onDetailLoaded((OrderDetail) result.getData());
            } else if (tag.equals(CREATE_ORDER_DATA_TASK)) {
                view.onDetailUpdated((OrderDetail) result.getData());
            } else if (tag.equals(GET_ORDER_PAY_DATA_TASK)) {

            } else if (tag.equals(POST_ORDER_COUPON_DATA_TASK)) {
                view.onCouponLoaded((OrderCouponData) result.getData());
            } else if (tag.equals(ADD_AGAIN_ORDER_FOR_CART_TASK)) {
                view.onDetailLoaded((OrderDetail) result.getData());
            } else if (tag.equals(CREATE_AGAIN_ORDER_DATA_TASK)) {
                view.onDetailUpdated((OrderDetail) result.getData());
            } else if (tag.equals(POST_AGAIN_ORDER_COUPON_DATA_TASK)) {
                view.onCouponLoaded((OrderCouponData) result.getData());
            } else if (tag.equals(POST_ORDER_PRICE_TASK)) {
                view.onPriceLoaded((GoodsOrderPrice) result.getData());
            } else if (tag.equals(POST_ORDER_AGAIN_PRICE_TASK)) {
                view.onPriceLoaded((GoodsOrderPrice) result.getData());
            }
        } else {
            // Only a failed regular creation and a failed regular prepare can produce a null
            // callback; failures of the again flows, coupon refreshes and price queries only
            // toast.
            if (TextUtils.equals(tag, CREATE_ORDER_DATA_TASK)) {
                view.onDetailUpdated(null);
            } else if (TextUtils.equals(tag, ADD_ORDER_FOR_CART_TASK)) {
                // A prepare failure becomes onDetailLoaded(null) only for error code
                // PLEASE_SELECT_GOODS. TextUtils.equals also accepts a null code without throwing.
                if (TextUtils.equals(result.getCode(), "PLEASE_SELECT_GOODS")) {
                    view.onDetailLoaded(null);
                }
            }
            // The toast is requested after any null callback, for every failed tag.
            ToastUtils.showToast(context, result.getMsg());
        }
    }
}
