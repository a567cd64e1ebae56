/*
 * Fetches the app list, logs an app click and fetches the user's bill count through the shared
 * apiService. Each request is tagged so that onResult can route its response to the matching
 * AppListView callback. Request parameters are read from userSession, appState and CheckinState at
 * call time. Any failed response, whatever its tag, only shows the server message as a toast.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.DepotData;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.model.RoomData;
import com.synolio.anxin.view.AppListView;

import me.pelsatix.android.util.ToastUtils;

import java.util.List;

/**
 * App List presenter
 */
public class AppListPresenter extends BasePresenter<AppListView> {

    private static final String GET_APP_LIST_TASK = "GET_APP_LIST_TASK";
    private static final String GET_CLICK_COUNT_TASK = "GET_CLICK_COUNT_TASK";
    private static final String GET_BILL_BUMBER_TASK = "GET_BILL_BUMBER_TASK";

    public AppListPresenter(Context context, AppListView view) {
        super(context, view);
    }

    /**
     * load app list
     */
    public void loadAppList() {
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());
        // A null store id string is sent as "0"; the appended empty string leaves the value
        // unchanged.
        params.addParam("store_id", appState.getStoreIdString() == null ? String.valueOf(0) : appState.getStoreIdString() + "");
        subscribeRequest(apiService.getAppList(params.mallParams()), GET_APP_LIST_TASK);
    }

    /**
     * load app click count
     * @param id app id
     */
    public void loadClickCount(int id) {
        RequestParams params = new RequestParams();
        DepotData depot = CheckinState.getInstance().getDepot();
        // Depot and room are each optional: a null one just leaves out its parameters, so the log
        // is still sent with at least auth.
        if (depot != null) {
            params.addParam("depot_id", String.valueOf(depot.getId()));
        }
        RoomData room = CheckinState.getInstance().getRoom();
        if (room != null) {
            params.addParam("store_id", String.valueOf(room.getStore_id()));
            params.addParam("store_name", room.getStore_name());
        }
        params.addParam("auth", userSession.getAuth());
        // The app id is passed to the call separately from the parameter map; a successful log
        // produces no view callback.
        subscribeRequest(apiService.addApplicationLog(id, params.mallParams()), GET_CLICK_COUNT_TASK);
    }

    /**
     * load user bill count
     */
    public void loadBillNumber() {
        // Without a login, or with checkin id 0, no request is sent, so the view gets no callback
        // at all.
        if (UserSession.getInstance().isLoggedIn() && appState.getCheckinId() != 0) {
            RequestParams params = new RequestParams();
            params.addParam("auth", userSession.getAuth());
            params.addParam("checkin_id", appState.getCheckinIdString());
            subscribeRequest(apiService.getBillCount(params.query()), GET_BILL_BUMBER_TASK);
        }
    }

    @Override
    public void onResult(String tag, HttpResult result) {
        if (result.isOk()) {
            if (tag.equals(GET_APP_LIST_TASK)) {
                // These are unchecked casts: data of a type other than the one expected here
                // throws ClassCastException.
                view.onAppsLoaded((List) result.getData());
            } else if (tag.equals(GET_CLICK_COUNT_TASK)) {

            } else if (tag.equals(GET_BILL_BUMBER_TASK)) {
                // The bill count arrives as an Integer and is handed to onAppRemoved.
                view.onAppRemoved((Integer) result.getData());
            }
        } else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }
}
