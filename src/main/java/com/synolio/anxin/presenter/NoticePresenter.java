/*
 * Handles notice and audit requests for an AuditView: changing an audit's status, loading a notice
 * detail, marking a notice read and loading an audit list. Each request carries the session auth
 * and a task tag. onResult maps each successful tag to one view callback, and every failure is
 * toasted. The notice detail load reads an id stored beforehand with setNoticeId, while the other
 * calls take their ids as arguments.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.NoticeDetail;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.AuditView;

import me.pelsatix.android.util.ToastUtils;

import java.util.List;

/**
 * Notice presenter
 */
public class NoticePresenter extends BasePresenter<AuditView> {

    private static final String CHANGE_AUDIT_STATUS_TASK = "CHANGE_AUDIT_STATUS_TASK";
    private static final String GET_AUDIT_NOTICE_DATA_TASK = "GET_AUDIT_NOTICE_DATA_TASK";
    private static final String SET_NOTICE_READ_TASK = "SET_NOTICE_READ_TASK";
    private static final String POST_NOTICE_DATA_TASK = "POST_NOTICE_DATA_TASK";

    /**
     * Set only by setNoticeId and read only by loadAuditNotice, so setNoticeId has to run before a
     * detail load.
     */
    private String noticeId;

    public NoticePresenter(Context context, AuditView view) {
        super(context, view);
    }

    public void setNoticeId(String id) {
        this.noticeId = id;
    }

    /**
     * accept or reject audit
     * @param id     notice id
     * @param type    audit type
     * @param status audit status
     * @param reason      audit result   reason
     */
    public void changeAuditStatus(String id, String status, String type, String reason) {
        RequestParams params = new RequestParams();
        params.addField("id", id);
        params.addField("type", type);
        params.addField("status", status);
        // Arguments come in the order id, status, type, reason. A reason is attached only for
        // status "refused"; a null status throws NullPointerException here.
        if (status.equals("refused")) {
            params.addField("reason", reason);
        }
        params.addParam("auth", userSession.getAuth());

        // Status, type and reason travel as form fields, while auth goes through query().
        subscribeRequest(apiService.changeNoticeStatus(params.fields(), params.query()), CHANGE_AUDIT_STATUS_TASK);
    }

    /**
     * load audit notice detail
     */
    public void loadAuditNotice(boolean isFinish) {
        RequestParams params = new RequestParams();
        params.addParam("id", noticeId);
        params.addParam("auth", userSession.getAuth());
        // Both endpoints report under the same tag, so the view receives onNoticeLoaded whichever
        // one answered.
        if (!isFinish) {
            subscribeRequest(apiService.getNoticeDetail(params.mallParams()), GET_AUDIT_NOTICE_DATA_TASK);
        } else {
            subscribeRequest(apiService.getPushNoticeDetail(params.mallParams()), GET_AUDIT_NOTICE_DATA_TASK);
        }
    }

    /**
     * mark notice as read
     * @param noticeId   notice id
     */
    public void setNoticeRead(String noticeId) {
        RequestParams params = new RequestParams();
        params.addParam("id", noticeId);
        params.addParam("auth", userSession.getAuth());
        subscribeRequest(apiService.setNoticeRead(params.mallParams()), SET_NOTICE_READ_TASK);
    }

    /**
     * load audit data
     * @param noticeId notice id
     */
    public void loadNotice(String noticeId) {
        RequestParams params = new RequestParams();
        params.addParam("id", noticeId);
        params.addParam("auth", userSession.getAuth());
        // The list returned here reaches the view through onAuditsLoaded.
        subscribeRequest(apiService.getContractAudits(params.mallParams()), POST_NOTICE_DATA_TASK);
    }

    @Override
    public void onResult(String tag, HttpResult result) {
        if (result.isOk()) {
            if (tag.equals(GET_AUDIT_NOTICE_DATA_TASK)) {
                view.onNoticeLoaded((NoticeDetail) result.getData());
            } else if (tag.equals(CHANGE_AUDIT_STATUS_TASK)) {
                // A successful status change is reported to the view with no data.
                view.onAuditsCleared();
            } else if (tag.equals(SET_NOTICE_READ_TASK)) {
                // Marking a notice read signals success through onSubmitDone.
                view.onSubmitDone();
            } else if (tag.equals(POST_NOTICE_DATA_TASK)) {
                view.onAuditsLoaded((List) result.getData());
            }
        } else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }

}
