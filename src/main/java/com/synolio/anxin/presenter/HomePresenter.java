/*
 * Feeds the home screen. It finds the default depot for the location pair from AppLocationInfo,
 * then loads that depot's navigation entries and cart total. A successful depot lookup is stored
 * in CheckinState before the view sees it. loadMarketNav and loadCartCount read the depot id from
 * appState, so they depend on a depot having been stored first.
 */
package com.synolio.anxin.presenter;

import android.content.Context;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.model.DepotData;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.MarketNavView;
import me.pelsatix.android.util.ToastUtils;

import java.util.List;

/**
 * 主页P
 */
public class HomePresenter extends BasePresenter<MarketNavView> {
    public HomePresenter(Context context, MarketNavView view) {
        super(context, view);
    }

    public void loadDefaultDepot() {
        // The pair's first value goes out as lat and its second as lng via String.valueOf, so a
        // null entry would be sent as the text null.
        Pair pair = locationHelper.getLatLng();
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());
        params.addParam("lat", String.valueOf(pair.first));
        params.addParam("lng", String.valueOf(pair.second));
        subscribeRequest(apiService.getDefaultDepot(params.mallParams()), "GET_DEFAULT_DEPOT_TASK");
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()) {
            if (task.equals("GET_DEFAULT_DEPOT_TASK")) {
                DepotData depot = (DepotData) result.getData();
                // The depot is stored with the context before showDepot runs, so the stored depot
                // is already in place when the view is told about it.
                CheckinState.getInstance().setDepot(context, depot);
                view.showDepot(depot);
            } else if (task.equals("GET_MARKET_NAV_DATA_TASK")) {
                ((MarketNavView) view).showNavs((List) result.getData());
            } else if (task.equals("GET_CART_TOTAL_COUNT_TASK")) {
                // The cart total reaches the view as the string form of the data, through
                // showMessage.
                view.showMessage(result.getData().toString());
            }
        } else {
            // NO_DEFAULT_DEPOT is not shown as an error: the view gets showDepot(null) and no
            // toast, while any other failure code only toasts.
            if (TextUtils.equals(result.getCode(), "NO_DEFAULT_DEPOT")) {
                view.showDepot(null);
            } else {
                ToastUtils.showToast(context, result.getMsg());
            }
        }
    }

    public void loadMarketNav() {
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());
        params.addParam("depot_id", "" + appState.getDepotId());
        subscribeRequest(apiService.getMarketNavList(params.mallParams()), "GET_MARKET_NAV_DATA_TASK");
    }

    public void loadCartCount() {
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());
        params.addParam("depot_id", "" + appState.getDepotId());
        subscribeRequest(apiService.getCartTotalNum(params.mallParams()), "GET_CART_TOTAL_COUNT_TASK");
    }
}
