/*
 * Requests the store list around the current location and passes the stores and the end-of-list
 * flag to StoreView; failures are toasted.
 */
package com.synolio.anxin.presenter;

import android.content.Context;
import android.support.v4.util.Pair;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.StoreView;

import me.pelsatix.android.util.ToastUtils;

import java.util.List;

/**
 * store presenter
 */
public class StorePresenter extends BasePresenter<StoreView> {

    private static final String GET_STORE_LIST_TASK = "GET_STORE_LIST_TASK";

    public StorePresenter(Context context, StoreView view) {
        super(context, view);
    }

    /**
     * load store list
     */
    public void loadStoreList() {
        // From the raw Pair returned by locationHelper, first is sent as lat and second as lng.
        // String.valueOf turns a null half into the text "null".
        Pair location = locationHelper.getLatLng();

        RequestParams params = new RequestParams();
        params.addParam("lat", String.valueOf(location.first));
        params.addParam("lng", String.valueOf(location.second));
        // This request is built with bookParams() rather than mallParams().
        subscribeRequest(apiService.getStoreList(params.bookParams()), GET_STORE_LIST_TASK);
    }

    @Override
    public void onResult(String tag, HttpResult result) {
        if (result.isOk()) {
            if (tag.equals(GET_STORE_LIST_TASK)) {
                view.onStoresLoaded((List) result.getData(), result.is_end());
            }
        } else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }
}
