/*
 * Runs phone-number login by verification code. requestPhoneCode asks for a login code, and login
 * posts the phone and code. A successful login immediately triggers fetchUserData with the auth
 * from the returned user. The user data result then starts the session, sends a store register log
 * when a room is known, and signals the view. checkPhoneCode verifies a code for registration.
 * Each step reports through one of the view's numbered action callbacks, and failures are sorted
 * by task and code before anything is shown.
 */
package com.synolio.anxin.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.GlobalContext;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.model.RoomData;
import com.synolio.anxin.model.UserModel;
import com.synolio.anxin.view.ActionView;
import me.pelsatix.android.util.ToastUtils;

/**
 * 登陆P
 */
public class LoginPresenter2 extends BasePresenter<ActionView> {
    public LoginPresenter2(Context context, ActionView view) {
        super(context, view);
    }

    /**
     * Nothing is sent when CheckinState has no room; otherwise the room's store id and name are
     * attached with type login.
     */
    private void registerAccount(String auth) {
        RoomData room = CheckinState.getInstance().getRoom();
        if (room != null) {
            RequestParams params = new RequestParams();
            params.addParam("auth", auth);
            params.addParam("type", "login");
            params.addParam("store_id", String.valueOf(room.getStore_id()));
            params.addParam("store_name", room.getStore_name());
            subscribeRequest(apiService.addStoreRegisterLog(params.mallParams()), "GET_REGISTER_TASK");
        }
    }

    public void requestPhoneCode(String phone) {
        RequestParams params = new RequestParams();
        params.addParam("type", "login");
        params.addParam("phone", phone);
        subscribeRequest(apiService.sendVerifyCode(params.query()), "GET_PHONE_CODE_TASK");
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()) {
            if (task.equals("GET_PHONE_CODE_TASK")) {
                view.onActionOne();
            } else if (task.equals("GET_LOGIN_MOBILE_TASK")) {
                // The login response only supplies the auth. The full user record comes from the
                // follow-up GET_USER_DATA_TASK, and onActionFour fires only after that.
                GlobalContext.isCurrentLogin = true;
                UserModel user = (UserModel) result.getData();
                fetchUserData(user.getInfo().getAuth());
            } else if (task.equals("GET_USER_DATA_TASK")) {
                GlobalContext.isCurrentLogin = true;
                UserModel user = (UserModel) result.getData();
                UserSession.getInstance().login(user);
                // The register log is sent only when a room is known. Its GET_REGISTER_TASK result
                // is not reported to the view.
                registerAccount(user.getInfo().getAuth());
                view.onActionFour();
            } else if (task.equals("CHECK_PHONE_CODE_TASK")) {
                view.onActionFive();
            }
        } else {
            // A failed register log gets no view call or toast; it can only arrive after the user
            // data step has already logged the user in.
            if (task.equals("GET_REGISTER_TASK")) {
                return;
            }
            // NOT_REG sends the view to onActionTwo without a toast. Every other failure calls
            // onError2 with null and toasts the server message.
            if (TextUtils.equals(result.getCode(), "NOT_REG")) {
                view.onActionTwo();
            } else {
                view.onError2(null);
                ToastUtils.showToast(context, result.getMsg());
            }
        }
    }

    public void login(String phone, String verify) {
        RequestParams params = new RequestParams();
        params.addField("phone", phone);
        params.addField("verify", verify);
        subscribeRequest(apiService.loginByPhone(params.fields(), params.query()),
                "GET_LOGIN_MOBILE_TASK");
    }

    public void fetchUserData(String auth) {
        RequestParams params = new RequestParams();
        params.addParam("auth", auth);
        subscribeRequest(apiService.getUserInfo(params.mallParams()), "GET_USER_DATA_TASK");
    }

    /**
     * Uses type register, while requestPhoneCode asks for codes with type login.
     */
    public void checkPhoneCode(String phone, String verify) {
        RequestParams params = new RequestParams();
        params.addField("phone", phone);
        params.addField("verify", verify);
        params.addField("type", "register");
        subscribeRequest(apiService.checkVerify(params.fields(), params.query()),
                "CHECK_PHONE_CODE_TASK");
    }
}
