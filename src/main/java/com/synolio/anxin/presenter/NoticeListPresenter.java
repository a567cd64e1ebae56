/*
 * Loads the notice list page by page, deletes a notice, and marks one as read, each with the
 * session auth. Successful results are routed by tag: a list page goes to the view with its is_end
 * flag, a delete hides the loading indicator, and a read mark asks the view to refresh its
 * notices. Failures only toast.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.NoticeListView;
import me.pelsatix.android.util.ToastUtils;

import java.util.List;

/**
 * 消息列表P
 */
public class NoticeListPresenter extends BasePresenter<NoticeListView> {
    public NoticeListPresenter(Context context, NoticeListView view) {
        super(context, view);
    }

    public void loadNoticeList(int page) {
        RequestParams params = new RequestParams();
        params.addParam("page", String.valueOf(page));
        params.addParam("auth", userSession.getAuth());
        subscribeRequest(apiService.getNotices(params.mallParams()), "GET_NOTICE_LIST_TASK");
    }

    public void deleteNotice(String id) {
        RequestParams params = new RequestParams();
        params.addParam("id", id);
        params.addParam("auth", userSession.getAuth());
        subscribeRequest(apiService.deleteNotice(params.mallParams()), "DEL_NOTICE_MSG_TASK");
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()) {
            if (task.equals("GET_NOTICE_LIST_TASK")) {
                ((NoticeListView) view).showNotices((List) result.getData(), result.is_end());
            } else if (task.equals("DEL_NOTICE_MSG_TASK")) {
                view.hideLoading();
            } else if (task.equals("SET_NOTICE_READ_TASK")) {
                // Refreshing is left to the view; this presenter does not reload the page itself.
                view.refreshNotices();
            }
        } else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }

    /**
     * Same endpoint and tag as NoticeDetailPresenter.setNoticeRead, but here success refreshes the
     * list instead of calling showLoading.
     */
    public void setNoticeRead(String id) {
        RequestParams params = new RequestParams();
        params.addParam("id", id);
        params.addParam("auth", userSession.getAuth());
        subscribeRequest(apiService.setNoticeRead(params.mallParams()), "SET_NOTICE_READ_TASK");
    }
}
