/*
 * Handles the registration phone-code flow. sendPhoneCode asks the server to send a code, and a
 * successful reply starts the view's countdown; checkPhoneCode posts the phone and code, and a
 * successful check stops it. A failed send leaves the countdown unstarted and only toasts the
 * message.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.CountdownView;

public class PhoneCodePresenter extends BasePresenter<CountdownView> {

    public PhoneCodePresenter(Context c, CountdownView menuView) {
        super(c, menuView);
    }

    @Override
    public void onResult(String key, HttpResult r) {
        if (r.isOk()) {
            if (key.equals("GET_PHONE_CODE_TASK")) {
                view.startCountdown();
            } else if (key.equals("CHECK_PHONE_CODE_TASK")) {
                view.stopCountdown();
            }
        } else {
            me.pelsatix.android.util.ToastUtils.showToast(context, r.getMsg());
        }
    }

    public void sendPhoneCode(String phone) {
        RequestParams params = new RequestParams();
        params.addParam("type", "register");
        params.addParam("phone", phone);

        // Parameters travel in the query for the send call, but as form fields for the check call
        // below.
        subscribeRequest(apiService.sendVerifyCode(params.query()), "GET_PHONE_CODE_TASK");
    }

    public void checkPhoneCode(String phone, String code) {
        RequestParams params = new RequestParams();
        params.addField("phone", phone);
        params.addField("verify", code);
        // type is fixed to register in both calls, so both apply only to the registration code.
        params.addField("type", "register");

        subscribeRequest(apiService.checkVerify(params.fields(), params.query()), "CHECK_PHONE_CODE_TASK");
    }

}
