/*
 * Maps two task tags to the view. An ok HANDLE_SCAN_CODE_TASK reply delivers check-code data, and
 * an ok HANDLE_USER_CODE_TASK reply reports the code as verified. Any failure toasts the server
 * message. handleScanCode and submitOrderSn each assemble the auth with a scanned code or an order
 * number.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.CheckCodeData;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.CheckCodeView;

import me.pelsatix.android.util.ToastUtils;

public class ScanCodePresenter extends BasePresenter<CheckCodeView> {

    public ScanCodePresenter(Context context, CheckCodeView view) {
        super(context, view);
    }

    //扫描条形码
    public void handleScanCode(String code){
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());
        params.addParam("code", code);
    }

    public void submitOrderSn(String orderSn){
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());
        params.addField("order_sn", orderSn);
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()){
            if (task.equals("HANDLE_SCAN_CODE_TASK")){
                // The payload for this tag is cast to CheckCodeData; another type would throw
                // ClassCastException.
                view.onCheckCodeLoaded((CheckCodeData)result.getData());

            }else if (task.equals("HANDLE_USER_CODE_TASK")){
                view.onCodeVerified();
            }
        }else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }

}
