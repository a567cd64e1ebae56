/*
 * Fetches privacy data for a PrivacyView with no auth or other parameters of its own, under tag
 * GET_DATA. onResult casts the result to PrivacyData and shows it, or toasts the message on
 * failure.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.PrivacyData;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.PrivacyView;
import me.pelsatix.android.util.ToastUtils;

public class PrivacyPresenter extends BasePresenter<PrivacyView> {

    public PrivacyPresenter(Context context, PrivacyView view) {
        super(context, view);
    }

    @Override
    public void onResult(String tag, HttpResult result) {
        if(result.isOk()){
            if (tag.equals("GET_DATA")){
                // The cast relies on the GET_DATA result holding a PrivacyData.
                PrivacyData privacyData = (PrivacyData) result.getData();
                view.showPrivacy(privacyData);
            }
        }else{
            ToastUtils.showToast(context,result.getMsg());
        }
    }

    public void loadPrivacyData() {
        RequestParams params = new RequestParams();
        subscribeRequest(apiService.getPrivacy(params.mallParams()), "GET_DATA");
    }
}
