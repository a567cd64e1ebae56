package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.ResultView2;

import me.pelsatix.android.util.ToastUtils;

/**
 * CART Presenter
 */
public class CartPresenter extends BasePresenter<ResultView2> {

    /**
     * Both add and decrease requests share this tag, so the view gets the same hideLoading for
     * either and cannot tell them apart.
     */
    private static final String SET_GOODS_NUM_TASK = "SET_GOODS_NUM_TASK";
    private static final String GET_CART_TOTAL_COUNT_TASK = "GET_CART_TOTAL_COUNT_TASK";

    /**
     * Read once at construction; a depot change after this presenter exists is not seen by its
     * requests.
     */
    private int depotId;

    public CartPresenter(Context context, ResultView2 view) {
        super(context, view);
        this.depotId = CheckinState.getInstance().getDepotId();
    }


    /**
     * load goods' count in cart
     */
    public void loadCartCount() {
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());
        params.addParam("depot_id", String.valueOf(depotId));
        subscribeRequest(apiService.getCartTotalNum(params.mallParams()), GET_CART_TOTAL_COUNT_TASK);
    }

    /**
     * Increase goods num
     * @param goodsId goods's id
     */
    public void setGoodsNum(int goodsId) {
        // Logged-out calls send nothing and produce no callback, so the view gets neither success
        // nor error.
        if (UserSession.getInstance().isLoggedIn()) {
            RequestParams params = new RequestParams();
            params.addField("id", String.valueOf(goodsId));
            params.addField("depot_id", String.valueOf(depotId));
            params.addParam("auth", userSession.getAuth());
            subscribeRequest(apiService.addToCart(params.fields(), params.mallParams()), SET_GOODS_NUM_TASK);
        }
    }

    /**
     * Decrease goods num
     * @param goodsId goods's id
     */
    public void decreaseGoodsNum(int goodsId) {
        if (UserSession.getInstance().isLoggedIn()) {
            RequestParams params = new RequestParams();
            params.addField("id", String.valueOf(goodsId));
            params.addField("depot_id", String.valueOf(depotId));
            params.addParam("auth", userSession.getAuth());
            subscribeRequest(apiService.reduceCartItem(params.fields(), params.mallParams()), SET_GOODS_NUM_TASK);
        }
    }

    @Override
    public void onResult(String tag, HttpResult result) {
        // Any failure, whatever the tag, reports onError2(null) and shows the server message as a
        // toast.
        if (result.isOk()) {
            if (tag.equals(SET_GOODS_NUM_TASK)) {
                view.hideLoading();
            } else if (tag.equals(GET_CART_TOTAL_COUNT_TASK)) {
                // The count arrives as the string form of the response data, not as a number.
                view.onResult(result.getData().toString());
            }
        } else {
            view.onError2(null);
            ToastUtils.showToast(context, result.getMsg());
        }
    }

}
