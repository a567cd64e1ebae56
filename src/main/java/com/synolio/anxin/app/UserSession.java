/*
 * Keeps the logged-in user and auth token in one lazily built instance restored from
 * PreferenceStore. restoreSession runs on creation and on login: it copies the user, binds push to
 * the account, and sets the room in CheckinState (the saved room, otherwise the model's first
 * room) along with the room list. login and updateUser persist the model and post "userLogin" or
 * "userUpdate". logout unbinds push, clears memory, preferences and CheckinState, then posts
 * "userLogout".
 */
package com.synolio.anxin.app;

import android.content.Context;
import android.text.TextUtils;

import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.model.RoomData;
import com.synolio.anxin.model.UserData;
import com.synolio.anxin.model.UserModel;
import com.synolio.anxin.push.PushManager;
import com.synolio.anxin.storage.PreferenceStore;

/**
 * 保存用户登录状态
 */
public class UserSession {

    private String auth;

    private UserData user;

    /**
     * Captured when the instance is built, so UserSession must not be used before
     * GlobalContext.onCreate has run.
     */
    private Context context = GlobalContext.getInstance();

    private UserSession() {
        restoreSession(PreferenceStore.getUser(context));
    }

    private void restoreSession(UserModel userModel) {
        // With no saved user, auth stays null, so isLoggedIn returns false.
        if (userModel == null || userModel.getInfo() == null) {
            return;
        }
        this.user = userModel.getInfo();
        this.auth = user.getAuth();

        PushManager.getInstance().bindAccount(user.getPhone(), user.getAlias());

        RoomData room = PreferenceStore.getRoom(context);
        if (room == null) {
            room = userModel.getRoomData(0);
        }
        CheckinState.getInstance().setRoom(room);
        CheckinState.getInstance().setRoomList(userModel.getRoom_list());
    }

    public static UserSession getInstance() {
        return InstanceHolder.instance;
    }

    public String getAuth() {
        return auth;
    }

    /**
     * Unlike login, this neither rebinds push nor resets the room in CheckinState.
     */
    public void updateUser(UserModel userModel) {
        this.user = userModel.getInfo();
        this.auth = user.getAuth();
        PreferenceStore.saveUser(context, userModel);
        EventBus.getInstance().postEvent("userUpdate");
    }

    public UserData getUser() {
        return user;
    }

    public void login(UserModel userModel) {
        restoreSession(userModel);
        PreferenceStore.saveUser(context, userModel);
        EventBus.getInstance().postEvent("userLogin");
    }

    /**
     * True for any non-empty token; no expiry is checked.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(auth);
    }

    /**
     * Requires user to be set, because the phone and alias used for unbinding are read from it
     * before anything is cleared.
     */
    public void logout() {
        PushManager.getInstance().unbindAccount(user.getPhone(), user.getAlias());
        this.auth = null;
        this.user = null;
        PreferenceStore.clearAll(context);
        CheckinState.getInstance().clear();
        EventBus.getInstance().postEvent("userLogout");
    }

    private static class InstanceHolder {
        private static UserSession instance = new UserSession();
    }
}
