/*
 * Runs a three-step password reset by phone: request a code, check it, then set the new password
 * with the phone and code. Each step's success maps to its own view callback, onShown, onHidden or
 * onDismissed, which the view can use to advance. None of these requests carries auth, and
 * failures only toast the message.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.TripleActionView;

import me.pelsatix.android.util.ToastUtils;

public class ForgetPasswordPresenter extends BasePresenter<TripleActionView> {

    public ForgetPasswordPresenter(Context context, TripleActionView view) {
        super(context, view);
    }

    public void sendPhoneCode(String phone){
        RequestParams params = new RequestParams();
        // The type "forget" is sent as a query value here but as a form field in checkPhoneCode.
        params.addParam("type", "forget");
        params.addParam("phone", phone);

        subscribeRequest(apiService.sendVerifyCode(params.query()), "GET_PHONE_CODE_TASK");
    }

    public void checkPhoneCode(String phone, String code){
        RequestParams params = new RequestParams();
        params.addField("phone", phone);
        params.addField("verify", code);
        params.addField("type", "forget");

        subscribeRequest(apiService.checkVerify(params.fields(), params.query()), "CHECK_PHONE_CODE_TASK");
    }

    public void resetPassword(String phone, String code, String password){
        RequestParams params = new RequestParams();
        params.addField("phone", phone);
        params.addField("verify", code);
        // Only phone, code and new password are sent; this step adds no type field.
        params.addField("password", password);

        subscribeRequest(apiService.forgetPassword(params.fields(), params.query()), "FORGET_PASSWORD_TASK");
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()){
            if (task.equals("GET_PHONE_CODE_TASK")){
                view.onShown();
            }else if (task.equals("CHECK_PHONE_CODE_TASK")){
                view.onHidden();
            }else if (task.equals("FORGET_PASSWORD_TASK")){
                view.onDismissed();
            }
        }else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }
}
