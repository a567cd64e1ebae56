/*
 * Logs a user in with two chained requests and keeps the session in step with the server. login
 * posts phone and password under the tag USER_LOGIN_TASK. On success, onResult flags GlobalContext
 * as logged in and calls loadUser with the returned auth token. Its GET_USER_DATA_TASK reply is
 * stored in UserSession, then a store register log is sent when CheckinState holds a room. Any
 * failed reply, whatever its tag, goes to the view's onError2 and toasts the server message.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.app.GlobalContext;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.model.RoomData;
import com.synolio.anxin.model.UserModel;
import com.synolio.anxin.view.LoadingView;

import me.pelsatix.android.util.ToastUtils;

public class LoginPresenter extends BasePresenter<LoadingView> {

    public LoginPresenter(Context context, LoadingView view) {
        super(context, view);
    }

    public void login(String phone, String password) {
        RequestParams params = new RequestParams();
        params.addField("phone", phone);
        params.addField("password", password);

        // The tag string is what onResult switches on, so it must match the literal checked there.
        subscribeRequest(apiService.login(params.fields(), params.query()), "USER_LOGIN_TASK");
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()) {
            if (task.equals("USER_LOGIN_TASK")) {
                GlobalContext.isCurrentLogin = true;
                UserModel data = (UserModel) result.getData();
                // If the reply has no info block, no user request is made and hideLoading is not
                // called on this path.
                if (data != null && data.getInfo() != null) {
                    loadUser(data.getInfo().getAuth());
                }
            } else if (task.equals("GET_USER_DATA_TASK")) {
                UserModel data = (UserModel) result.getData();
                UserSession.getInstance().login(data);
                // The session is filled before the register log is sent; a successful
                // GET_REGISTER_TASK reply matches no branch and is ignored.
                registerStore(data.getInfo().getAuth());
                view.hideLoading();
            }
        } else {
            view.onError2(null);
            ToastUtils.showToast(context, result.getMsg());
        }
    }

    private void loadUser(String auth) {
        RequestParams params = new RequestParams();
        params.addParam("auth", auth);

        subscribeRequest(apiService.getUserInfo(params.mallParams()), "GET_USER_DATA_TASK");
    }

    private void registerStore(String auth) {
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

}
