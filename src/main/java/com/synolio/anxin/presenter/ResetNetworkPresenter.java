/*
 * Asks the server to reset the network for the current checkin and tells the DoneView when it
 * succeeds; failures are toasted.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.DoneView;

import me.pelsatix.android.util.ToastUtils;

/**
 * reset network presenter
 */
public class ResetNetworkPresenter extends BasePresenter<DoneView> {

    private static final String RESET_NETWORK_DATA_TASK = "RESET_NETWORK_DATA_TASK";

    public ResetNetworkPresenter(Context context, DoneView view) {
        super(context, view);
    }

    /**
     * reset network
     */
    public void resetNetwork() {
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());
        // The checkin id is read from appState at call time, not at construction.
        params.addParam("checkin_id", appState.getCheckinIdString());
        subscribeRequest(apiService.resetNetwork( params.query()), RESET_NETWORK_DATA_TASK);
    }

    @Override
    public void onResult(String tag, HttpResult result) {
        if (result.isOk()) {
            if (tag.equals(RESET_NETWORK_DATA_TASK)) {
                // onDone carries no data, so success alone is signalled.
                view.onDone();
            }
        } else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }

}
