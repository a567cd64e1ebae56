/*
 * Three requests are sent with the user's auth through subscribeRequest, each under its own task
 * tag, and onResult routes each answer to the view by that tag. setGoodsId must come before
 * loadGoodsDetail or updateGoodsNum, otherwise the id is sent as null. The depot id is read from
 * CheckinState on every call, so a depot change applies to the next request.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.model.GoodsDetail;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.GoodsDetailView;

import me.pelsatix.android.util.ToastUtils;

/**
 * Goods detail in the current depot, the cart badge count, and adding one of the goods to the cart.
 */
public class GoodsDetailPresenter extends BasePresenter<GoodsDetailView> {

    /**
     * onResult matches these tags with equals, so each must stay distinct.
     */
    private static final String GET_GOODS_DETAIL_TASK = "GET_GOODS_DETAIL_TASK";
    private static final String GET_CART_TOTAL_COUNT_TASK = "GET_CART_TOTAL_COUNT_TASK";
    private static final String ADD_TO_CART_TASK = "ADD_TO_CART_TASK";

    private String goodsId;

    public GoodsDetailPresenter(Context context, GoodsDetailView view) {
        super(context, view);
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void loadGoodsDetail() {
        RequestParams params = new RequestParams();
        params.addParam("id", goodsId);
        params.addParam("depot_id", String.valueOf(CheckinState.getInstance().getDepotId()));
        params.addParam("auth", userSession.getAuth());
        subscribeRequest(apiService.getGoodsDetail(params.mallParams()), GET_GOODS_DETAIL_TASK);
    }

    public void loadCartCount() {
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());
        params.addParam("depot_id", String.valueOf(CheckinState.getInstance().getDepotId()));
        subscribeRequest(apiService.getCartTotalNum(params.mallParams()), GET_CART_TOTAL_COUNT_TASK);
    }

    /**
     * Adds one more of these goods to the cart.
     */
    public void updateGoodsNum() {
        // Unlike the two loads, id and depot_id go as form fields here, and only auth goes among
        // the mall params.
        RequestParams params = new RequestParams();
        params.addField("id", goodsId);
        params.addField("depot_id", String.valueOf(CheckinState.getInstance().getDepotId()));
        params.addParam("auth", userSession.getAuth());
        subscribeRequest(apiService.addToCart(params.fields(), params.mallParams()), ADD_TO_CART_TASK);
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()) {
            if (task.equals(GET_GOODS_DETAIL_TASK)) {
                // The cast assumes the detail request's data is a GoodsDetail.
                view.onGoodsDetailLoaded((GoodsDetail) result.getData());
            } else if (task.equals(GET_CART_TOTAL_COUNT_TASK)) {
                // the count arrives as the string form of the data
                view.onGoodsMessage(result.getData().toString());
            } else if (task.equals(ADD_TO_CART_TASK)) {
                // A successful add does not reload the cart count here.
                view.onGoodsCleared();
            }
        } else {
            // Only a failed detail load reaches onError2. A failed count or add shows just the
            // toast, which every failure gets with the server's message.
            if (task.equals(GET_GOODS_DETAIL_TASK)) {
                view.onError2(null);
            }
            ToastUtils.showToast(context, result.getMsg());
        }
    }
}
