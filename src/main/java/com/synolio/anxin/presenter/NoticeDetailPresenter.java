/*
 * Loads one notice's detail, from either the normal or the push endpoint, and marks a notice as
 * read. Both detail endpoints share one tag, so onResult treats their results the same way and
 * passes the NoticeDetail to the view. Marking a notice read calls showLoading on success, and
 * failures only toast.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.NoticeDetail;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.NoticeDetailView;
import me.pelsatix.android.util.ToastUtils;

/**
 * 消息详情P
 */
public class NoticeDetailPresenter extends BasePresenter<NoticeDetailView> {
    public NoticeDetailPresenter(Context context, NoticeDetailView view) {
        super(context, view);
    }

    public void setNoticeRead(String id) {
        RequestParams params = new RequestParams();
        params.addParam("id", id);
        params.addParam("auth", userSession.getAuth());
        subscribeRequest(apiService.setNoticeRead(params.mallParams()), "SET_NOTICE_READ_TASK");
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()) {
            if (task.equals("GET_NOTICE_DETAIL_TASK")) {
                view.showNoticeDetail((NoticeDetail) result.getData());
            } else if (task.equals("SET_NOTICE_READ_TASK")) {
                view.showLoading();
            }
        } else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }

    public void loadNoticeDetail(String id, boolean isPush) {
        RequestParams params = new RequestParams();
        params.addParam("id", id);
        params.addParam("auth", userSession.getAuth());
        // isPush picks only the endpoint; the id and auth parameters are the same either way.
        if (!isPush) {
            subscribeRequest(apiService.getNoticeDetail(params.mallParams()), "GET_NOTICE_DETAIL_TASK");
        } else {
            subscribeRequest(apiService.getPushNoticeDetail(params.mallParams()),
                    "GET_NOTICE_DETAIL_TASK");
        }
    }
}
