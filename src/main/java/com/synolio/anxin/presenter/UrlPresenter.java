/*
 * Fetches a redirect URL from the server and hands it to the view as a message string; failures
 * are toasted.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.MessageView2;

import me.pelsatix.android.util.ToastUtils;

/**
 *  - 获取跳转链接
 */
public class UrlPresenter extends BasePresenter<MessageView2> {

    private static final String GET_URL = "GET_URL";

    public UrlPresenter(Context context, MessageView2 view) {
        super(context, view);
    }

    /**
     * load url
     */
    public void loadUrl() {
        RequestParams params = new RequestParams();
        // No parameters are added, not even auth, before mallParams() is built.
        subscribeRequest(apiService.getRedirectUrl(params.mallParams()), GET_URL);
    }

    @Override
    public void onResult(String tag, HttpResult result) {
        if (result.isOk()) {
            if (tag.equals(GET_URL)) {
                // The data is cast to String; data of another type throws ClassCastException.
                view.onMessage((String) result.getData());
            }
        } else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }

}
