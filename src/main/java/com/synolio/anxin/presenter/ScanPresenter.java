/*
 * Sends scanned QR code data to the server and turns the reply into a JumpData for the view. The
 * raw scan string goes both as a text/plain body and as a data param, along with the session auth.
 * A failed reply calls onError2 with null and then toasts.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.JumpData;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.JumpDataView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ScanPresenter extends BasePresenter<JumpDataView> {
    public ScanPresenter(Context c, JumpDataView menuView) {
        super(c, menuView);
    }

    @Override
    public void onResult(String key, HttpResult r) {
        if (r.isOk()) {
            if (key.equals("HANDLE_SCAN_QRCODE_TASK")) {
                // The data is turned into a string and parsed as JSON, and its jump field is
                // parsed again into JumpData, e.g. a data object holding a jump object yields that
                // inner object as JumpData.
                JSONObject jsonObject = JSON.parseObject(r.getData().toString());
                view.onJumpData(JSON.parseObject(jsonObject.getString("jump"), JumpData.class));
            }
        } else {
            view.onError2(null);
            me.pelsatix.android.util.ToastUtils.showToast(context, r.getMsg());
        }
    }

    public void handleScanQrcode(String data) {
        RequestBody id = RequestBody.create(MediaType.parse("text/plain"), data);
        RequestParams params = new RequestParams();
        params.addParam("data", data);
        params.addParam("auth", UserSession.getInstance().getAuth());

        subscribeRequest(apiService.scanQrCode(id, params.mallParams()), "HANDLE_SCAN_QRCODE_TASK");
    }

}
