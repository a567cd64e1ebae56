/*
 * Loads a list of addresses for a QuanAddressView under tag GET_QUAN_DATA_TASK. Success passes the
 * raw List to showAddresses. Failure calls onError2(null) before the toast.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.QuanAddressView;
import me.pelsatix.android.util.ToastUtils;

import java.util.List;

public class QuanPresenter extends BasePresenter<QuanAddressView> {

    public QuanPresenter(Context context, QuanAddressView view) {
        super(context, view);
    }

    @Override
    public void onResult(String tag, HttpResult result) {
        if (result.isOk()) {
            if (tag.equals("GET_QUAN_DATA_TASK")) {
                view.showAddresses((List) result.getData());
            }
        } else {
            view.onError2(null);
            ToastUtils.showToast(context, result.getMsg());
        }
    }

    public void loadQuanData() {
        // No parameters are added, not even auth, so the request carries only what mallParams
        // supplies on an empty RequestParams.
        RequestParams params = new RequestParams();
        subscribeRequest(apiService.getQuanAddressList(params.mallParams()), "GET_QUAN_DATA_TASK");
    }
}
