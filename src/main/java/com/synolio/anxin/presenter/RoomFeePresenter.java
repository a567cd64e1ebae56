/*
 * Loads a room's fee summary and posts bills for the current check-in. loadRoomData fetches the
 * base fees, and onResult caches them in CheckinState before showing them. addBill and
 * addColdWaterOwe post the same form fields to two endpoints under separate tags. A failure coded
 * HAVE_DEBT_CANCEL goes to the view's fee error display; every other failure is toasted.
 */
package com.synolio.anxin.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.model.RoomFeeData;
import com.synolio.anxin.view.RoomFeeView;

import me.pelsatix.android.log.LogUtil;
import me.pelsatix.android.util.ToastUtils;

public class RoomFeePresenter extends BasePresenter<RoomFeeView> {

    public RoomFeePresenter(Context context, RoomFeeView view) {
        super(context, view);
    }

    public void loadRoomData() {
        // Returns without a request when CheckinState has no rooms, as the request is keyed by
        // checkin_id.
        if (CheckinState.getInstance().isRoomListEmpty()) {
            return;
        }

        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        params.addParam("checkin_id", "" + appState.getCheckinIdString());
        subscribeRequest(apiService.getRoomFeeBase(params.query()), "GET_ROOM_DATA_TASK");
    }

    public void addBill(String subjectId, String subjectName, float money, String type, String cycle) {
        RequestParams params = new RequestParams();
        params.addField("auth", UserSession.getInstance().getAuth());
        params.addField("checkin_id", appState.getCheckinIdString());
        params.addField("subject_id", subjectId);
        params.addField("subject_name", subjectName);
        // The float is formatted by String.valueOf, so 12.5f is sent as "12.5" and 100f as
        // "100.0".
        params.addField("money", String.valueOf(money));
        // type and cycle are optional: null or empty leaves the field out rather than sending an
        // empty value.
        if (!TextUtils.isEmpty(type)) {
            params.addField("type", type);
        }
        if (!TextUtils.isEmpty(cycle)) {
            params.addField("cycle", cycle);
        }
        subscribeRequest(apiService.addBill(params.fields(), params.query()), "POST_ADD_BILL_DATA");
    }
    public void addColdWaterOwe(String subjectId, String subjectName, float money, String type, String cycle) {
        RequestParams params = new RequestParams();
        params.addField("auth", UserSession.getInstance().getAuth());
        params.addField("checkin_id", appState.getCheckinIdString());
        params.addField("subject_id", subjectId);
        params.addField("subject_name", subjectName);
        params.addField("money", String.valueOf(money));
        if (!TextUtils.isEmpty(type)) {
            params.addField("type", type);
        }
        if (!TextUtils.isEmpty(cycle)) {
            params.addField("cycle", cycle);
        }
        // Same fields as addBill, but sent to forceBill under POST_COLD_OWE_DATA so onResult can
        // tell the two apart.
        subscribeRequest(apiService.forceBill(params.fields(), params.query()), "POST_COLD_OWE_DATA");
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()) {
            if(task.equals("POST_ADD_BILL_DATA")) {
                view.hideLoading();
            } else if(task.equals("POST_COLD_OWE_DATA")) {
                // A successful owe post calls showLoading2, while a plain bill calls hideLoading.
                view.showLoading2();
            } else if (task.equals("GET_ROOM_DATA_TASK")) {
                RoomFeeData data = (RoomFeeData) result.getData();
                CheckinState.getInstance().setRoomFee(data);
                LogUtil.debug("入住房间基本信息：" + data);
                view.showRoomFee(data);
            }
        } else {
            // Only this code gets the in-view error with the server message; any other failure
            // code falls through to a toast.
            if (result.getCode().equals("HAVE_DEBT_CANCEL")) {
                view.showRoomFeeError(result.getMsg());
            } else {
                ToastUtils.showToast(context, result.getMsg());
            }
        }
    }
}
