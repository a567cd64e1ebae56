/*
 * Loads the depot list near the device's location. The latitude and longitude from the location
 * helper go out with the auth, and the returned list goes to the view. On failure the view gets
 * onError2 with a null throwable before the toast.
 */
package com.synolio.anxin.presenter;

import android.content.Context;
import android.support.v4.util.Pair;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.DepotView;

import java.util.List;

import me.pelsatix.android.util.ToastUtils;

public class DepotPresenter extends BasePresenter<DepotView> {

    public DepotPresenter(Context context, DepotView view) {
        super(context, view);
    }

    /**
     * 获取店面信息
     */
    public void loadDepots(){
        // The pair's first element is sent as lat and its second as lng; String.valueOf turns a
        // null element into the string "null".
        Pair coordinate = locationHelper.getLatLng();
        RequestParams params = new RequestParams();
        params.addParam("lat", String.valueOf(coordinate.first));
        params.addParam("lng", String.valueOf(coordinate.second));
        params.addParam("auth", userSession.getAuth());
        subscribeRequest(apiService.getDepotList(params.mallParams()), "GET_DEPOT_DATA_TASK");
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()){
            if (task.equals("GET_DEPOT_DATA_TASK")){
                ((DepotView)view).onDepotsLoaded((List)result.getData());
            }
        }else {
            view.onError2((Throwable) null);
            ToastUtils.showToast(context, result.getMsg());
        }
    }
}
