/*
 * Loads one list with the session auth under the GET_DATA_TASK tag and hands a successful result's
 * data, cast to a List, to the view's showMessages; a failed result only shows its message as a
 * toast.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.MessageView;
import me.pelsatix.android.util.ToastUtils;

import java.util.List;

/**
 * 分类商品列表P
 */
public class CategoryPresenter extends BasePresenter<MessageView> {
    public CategoryPresenter(Context context, MessageView view) {
        super(context, view);
    }

    public void loadData() {
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());
        subscribeRequest(apiService.getQuanMessages(params.mallParams()), "GET_DATA_TASK");
    }

    @Override
    public void onResult(String task, HttpResult result) {
        // A successful result under any other tag is ignored.
        if (result.isOk()) {
            if (task.equals("GET_DATA_TASK")) {
                ((MessageView) view).showMessages((List) result.getData());
            }
        } else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }
}
