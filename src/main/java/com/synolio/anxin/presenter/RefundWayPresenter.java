/*
 * Drives the refund flow for the current check-in. loadWay fetches refund details, loadAlipayData
 * fetches Alipay settings, and submitSuccess triggers the refund itself. Each call goes out in the
 * query with the session auth under its own key, and the check-in id is read from CheckinState
 * when the call is made. onResult passes each reply to RefundView.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RefundData;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.RefundView;

public class RefundWayPresenter extends BasePresenter<RefundView> {
    public RefundWayPresenter(Context c, RefundView menuView) {
        super(c, menuView);
    }

    @Override
    public void onResult(String key, HttpResult r) {
        if (r.isOk()) {
            if (key.equals("GET_WAY")) {
                view.showRefund((RefundData) r.getData());
            } else if (key.equals("GET_SUCCESS")) {
                // On success the server message, not the data, is shown together with the true
                // flag.
                view.showRefundResult(true, r.getMsg());
            } else if (key.equals("GET_ALIPAY_DATA")) {
                view.showMessage((String) r.getData());
            }
        } else {
            // On failure, GET_SUCCESS still reports a result with false, and GET_WAY calls
            // showLoading; the message is shown after either.
            if (key.equals("GET_SUCCESS")) {
                view.showRefundResult(false, r.getMsg());
            } else if (key.equals("GET_WAY")) {
                view.showLoading();
            }
            me.pelsatix.android.util.ToastUtils.showToast(context, r.getMsg());
        }
    }

    /**
     * 获取支付宝数据
     */
    public void loadAlipayData() {
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        // This call sends the check-in id as checkin_base_id, while loadWay sends it as
        // checkin_id.
        params.addParam("checkin_base_id", CheckinState.getInstance().getCheckinIdString());

        subscribeRequest(apiService.getAlipayConfig(params.query()), "GET_ALIPAY_DATA");

    }

    /**
     * 获取退款方式
     *
     * @param gun_id 为空时不传 id
     */
    public void loadWay(String gun_id) {
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        // gun_id must be non-null, since isEmpty is called on it; an empty string leaves id out of
        // the request.
        if (!gun_id.isEmpty())
            params.addParam("id", gun_id);
        params.addParam("checkin_id", CheckinState.getInstance().getCheckinIdString());

        subscribeRequest(apiService.getRefundDetail(params.query()), "GET_WAY");

    }

    public void submitSuccess(String gunId, String out_way, String pay_status) {
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        // Parameter names differ from the argument names: gunId goes as code, out_way as rvId and
        // pay_status as payWay.
        params.addParam("code", gunId);
        params.addParam("rvId", out_way);
        params.addParam("payWay", pay_status);

        subscribeRequest(apiService.callRefund(params.query()), "GET_SUCCESS");
    }

}
