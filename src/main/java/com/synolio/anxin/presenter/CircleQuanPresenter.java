/*
 * Drives the circle feed screen. Each public method builds RequestParams, adding the session auth
 * where the call needs it, and hands an apiService call to subscribeRequest under a key string.
 * onResult compares that same key to push the reply into QuanListView, so a key that differs even
 * slightly between a request method and its branch gets no view update. Any non-ok result,
 * whatever its key, only shows the server message as a toast.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.QuanListView;

import java.util.List;

public class CircleQuanPresenter extends BasePresenter<QuanListView> {
    public CircleQuanPresenter(Context c, QuanListView menuView) {
        super(c, menuView);
    }

    @Override
    public void onResult(String key, HttpResult r) {
        if (r.isOk()) {
            if (key.equals("GET_CIRCLE_DATA_TASK")) {
                view.showQuans((List) r.getData(), r.is_end());
            } else if (key.equals("GET_PRAISE_NUM_TASK")) {
                // The praise reply's data is turned back into a string and parsed as JSON, and its
                // is_praise boolean is what goes to setLoading.
                JSONObject jsonObject = JSON.parseObject(r.getData().toString());
                view.setLoading(jsonObject.getBoolean("is_praise"));
            } else if (key.equals("GET_DELETE_ARTICLE_TASK")) {
                view.refresh();
            } else if (key.equals("GET_QUAN_ADDRESS_TASK")) {
                view.showAddresses((List) r.getData());
            } else if (key.equals("GET_MESSAGE_TASK")) {
                // hasMessage is true only when the data equals the string "true"; a Boolean or any
                // other value gives false.
                boolean hasMessage = r.getData().equals("true");
                view.setRefreshing(hasMessage);
            }
        } else {
            me.pelsatix.android.util.ToastUtils.showToast(context, r.getMsg());
        }
    }

    /**
     * 加载圈子地址
     */
    public void loadQuanAddress() {
        RequestParams params = new RequestParams();
        // Sends no auth, unlike the other requests in this class.
        subscribeRequest(apiService.getQuanAddressList(params.mallParams()), "GET_QUAN_ADDRESS_TASK");
    }

    public void loadPraiseNum(int sayId) {
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        params.addParam("id", String.valueOf(sayId));

        subscribeRequest(apiService.praiseQuan(params.mallParams()), "GET_PRAISE_NUM_TASK");
    }

    public void loadCircleData(int quanId, int last_id) {
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        // last_id is sent under the page parameter, so the server receives it as the paging value.
        params.addParam("page", String.valueOf(last_id));
        params.addParam("quan_id", String.valueOf(quanId));

        subscribeRequest(apiService.getQuanList(params.mallParams()), "GET_CIRCLE_DATA_TASK");
    }

    /**
     * 加载是否有新消息
     */
    public void loadMessage() {
        // Logged-out users get no request, so setRefreshing is never called for them from here.
        if (UserSession.getInstance().isLoggedIn()) {
            RequestParams params = new RequestParams();
            params.addParam("auth", UserSession.getInstance().getAuth());

            subscribeRequest(apiService.hasQuanNews(params.mallParams()), "GET_MESSAGE_TASK");
        }
    }

    public void deleteArticle(int sayId) {
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        params.addParam("id", String.valueOf(sayId));

        subscribeRequest(apiService.deleteQuan(params.mallParams()), "GET_DELETE_ARTICLE_TASK");
    }
}
