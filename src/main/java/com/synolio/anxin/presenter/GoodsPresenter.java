/*
 * Loads a paged goods list for a category within the current depot, and adds or removes single
 * items in the cart. The depot id is taken from CheckinState once, when the presenter is built,
 * and is sent with every request. Results are routed by task tag: cart changes only hide the
 * loading indicator, and failures are reported to the view and as a toast.
 */
package com.synolio.anxin.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.MarketListView;
import me.pelsatix.android.util.ToastUtils;

import java.util.List;

/**
 * 商品列表P
 */
public class GoodsPresenter extends BasePresenter<MarketListView> {
    /**
     * Read in the field initializer, so if CheckinState's depot changes later, this presenter
     * keeps sending the old id until a new presenter is created.
     */
    private int depotId = CheckinState.getInstance().getDepotId();

    public GoodsPresenter(Context context, MarketListView view) {
        super(context, view);
    }

    /**
     * Increase and decrease share one task tag, so both lead to the same hideLoading callback.
     */
    public void increaseGoodsNum(int itemId) {
        RequestParams params = new RequestParams();
        params.addField("id", String.valueOf(itemId));
        params.addField("depot_id", String.valueOf(depotId));
        params.addParam("auth", userSession.getAuth());
        subscribeRequest(apiService.addToCart(params.fields(), params.mallParams()), "SET_GOODS_NUM_TASK");
    }

    /**
     * The page number is passed through as given; the view learns from is_end on the result
     * whether that page was the last one.
     */
    public void loadIndexData(int cid, int page) {
        RequestParams params = new RequestParams();
        params.addParam("cid", String.valueOf(cid));
        params.addParam("page", String.valueOf(page));
        params.addParam("depot_id", String.valueOf(depotId));
        params.addParam("auth", userSession.getAuth());
        subscribeRequest(apiService.getMarketList(params.mallParams()), "GET_INDEX_DATA_TASK");
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()) {
            if (task.equals("GET_INDEX_DATA_TASK")) {
                ((MarketListView) view).showMarkets((List) result.getData(), result.is_end());
            } else if (task.equals("SET_GOODS_NUM_TASK")) {
                view.hideLoading();
            }
        } else {
            // A closed depot also asks the view to refresh its markets. Every failure, closed
            // depot or not, then calls onError2 with null and toasts the message.
            if (TextUtils.equals(result.getCode(), "DEPOT_IS_CLOSED")) {
                view.refreshMarkets();
            }
            view.onError2(null);
            ToastUtils.showToast(context, result.getMsg());
        }
    }

    /**
     * Mirrors increaseGoodsNum with the reduce endpoint and the same SET_GOODS_NUM_TASK tag.
     */
    public void decreaseGoodsNum(int itemId) {
        RequestParams params = new RequestParams();
        params.addField("id", String.valueOf(itemId));
        params.addField("depot_id", String.valueOf(depotId));
        params.addParam("auth", userSession.getAuth());
        subscribeRequest(apiService.reduceCartItem(params.fields(), params.mallParams()), "SET_GOODS_NUM_TASK");
    }
}
