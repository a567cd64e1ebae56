package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.MarketItemView;

import java.util.List;

import me.pelsatix.android.util.ToastUtils;

/**
 * One market tab: the content blocks of a nav category page by page, and cart changes of its
 * goods in the depot.
 */
public class MarketItemPresenter extends BasePresenter<MarketItemView> {

    private static final String GET_MARKET_DATA_TASK = "GET_MARKET_DATA_TASK";
    /**
     * Add and remove share one tag: both end in hideLoading, and the view knows which it sent.
     */
    private static final String SET_GOODS_NUM_TASK = "SET_GOODS_NUM_TASK";

    /**
     * Read once; the tabs are rebuilt for a new depot.
     */
    private int depotId = CheckinState.getInstance().getDepotId();

    public MarketItemPresenter(Context context, MarketItemView view) {
        super(context, view);
    }

    public void loadMarketData(int cid, int page) {
        RequestParams params = new RequestParams();
        params.addParam("cid", String.valueOf(cid));
        params.addParam("page", String.valueOf(page));
        params.addParam("depot_id", String.valueOf(depotId));
        params.addParam("auth", userSession.getAuth());
        subscribeRequest(apiService.getMarketList(params.mallParams()), GET_MARKET_DATA_TASK);
    }

    public void addToCart(int goodsId) {
        RequestParams params = new RequestParams();
        params.addField("id", String.valueOf(goodsId));
        params.addField("depot_id", String.valueOf(depotId));
        params.addParam("auth", userSession.getAuth());
        subscribeRequest(apiService.addToCart(params.fields(), params.mallParams()), SET_GOODS_NUM_TASK);
    }

    public void removeFromCart(int goodsId) {
        RequestParams params = new RequestParams();
        params.addField("id", String.valueOf(goodsId));
        params.addField("depot_id", String.valueOf(depotId));
        params.addParam("auth", userSession.getAuth());
        subscribeRequest(apiService.reduceCartItem(params.fields(), params.mallParams()), SET_GOODS_NUM_TASK);
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()) {
            if (task.equals(GET_MARKET_DATA_TASK)) {
                // is_end marks the last page
                view.onMarketDataLoaded((List) result.getData(), !result.is_end());
            } else if (task.equals(SET_GOODS_NUM_TASK)) {
                view.hideLoading();
            }
        } else {
            view.onError2(null);
            ToastUtils.showToast(context, result.getMsg());
        }
    }
}
