/*
 * Loads the data behind the personal page: the current user's record, a URL under the
 * GET_FENQILE_URL tag, the page's config list, and the item for the current check-in room. The
 * user and URL loads send nothing when the user is logged out, and the room load sends nothing
 * when the room list is empty. loadConfig always runs and adds auth only when the user is logged
 * in. Successful results are routed by tag to view calls, and every failure only toasts.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.model.RoomItemData;
import com.synolio.anxin.model.UserModel;
import com.synolio.anxin.view.MineView;
import me.pelsatix.android.util.ToastUtils;

import java.util.List;

/**
 * 我的P
 */
public class MinePresenter extends BasePresenter<MineView> {
    public MinePresenter(Context context, MineView view) {
        super(context, view);
    }

    public void loadUserData() {
        if (UserSession.getInstance().isLoggedIn()) {
            RequestParams params = new RequestParams();
            params.addParam("auth", userSession.getAuth());
            subscribeRequest(apiService.getUserInfo(params.mallParams()), "GET_USER_DATA_TASK");
        }
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()) {
            if (task.equals("GET_USER_DATA_TASK")) {
                UserModel user = (UserModel) result.getData();
                // The fetched user is passed to both login and updateUser on the session before
                // the view's refresh runs.
                UserSession.getInstance().login(user);
                UserSession.getInstance().updateUser(user);
                view.refresh();
            } else if (task.equals("GET_FENQILE_URL")) {
                // The data is turned into a string and parsed as a JSON object; its url value goes
                // to showMessage.
                JSONObject obj = JSON.parseObject(result.getData().toString());
                view.showMessage(obj.getString("url"));
            } else if (task.equals("GET_CONFIG_TASK")) {
                ((MineView) view).showConfigs((List) result.getData());
            } else if (task.equals("GET_ROOMITEM_TASK")) {
                view.showRoomItem((RoomItemData) result.getData());
            }
        } else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }

    public void loadFenqileUrl() {
        if (UserSession.getInstance().isLoggedIn()) {
            RequestParams params = new RequestParams();
            params.addParam("auth", userSession.getAuth());
            subscribeRequest(apiService.getFenqileUrl(params.mallParams()), "GET_FENQILE_URL");
        }
    }

    public void loadConfig() {
        RequestParams params = new RequestParams();
        // Logged-out users still get the config request, just without an auth parameter.
        if (UserSession.getInstance().isLoggedIn()) {
            params.addParam("auth", userSession.getAuth());
        }
        subscribeRequest(apiService.getMineConfig(params.mallParams()), "GET_CONFIG_TASK");
    }

    /**
     * Skipped when CheckinState reports no rooms. Otherwise it sends auth and the check-in id
     * through query() rather than mallParams().
     */
    public void loadRoomItem() {
        if (!CheckinState.getInstance().isRoomListEmpty()) {
            RequestParams params = new RequestParams();
            params.addParam("auth", userSession.getAuth());
            params.addParam("checkin_id", CheckinState.getInstance().getCheckinIdString());
            subscribeRequest(apiService.getRoomInfo(params.query()), "GET_ROOMITEM_TASK");
        }
    }
}
