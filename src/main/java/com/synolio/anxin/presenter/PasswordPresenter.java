/*
 * Sends an old and a new password to the edit endpoint and calls ResetView.onReset once the server
 * accepts them; a rejection only toasts the server message.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.ResetView;

import me.pelsatix.android.util.ToastUtils;

/**
 * password presenter - update user password
 */
public class PasswordPresenter extends BasePresenter<ResetView> {

    private static final String UPDATE_PASSWORD_TASK = "UPDATE_PASSWORD_TASK";

    public PasswordPresenter(Context context, ResetView view) {
        super(context, view);
    }

    /**
     * update user password
     */
    public void updatePassword(String oldPassword, String newPassword) {
        RequestParams params = new RequestParams();
        // Auth goes through query(), while both passwords are sent as form fields.
        params.addParam("auth", userSession.getAuth());
        params.addField("old_passwd", oldPassword);
        params.addField("new_passwd", newPassword);

        subscribeRequest(apiService.editPassword(params.fields(), params.query()), UPDATE_PASSWORD_TASK);
    }

    @Override
    public void onResult(String tag, HttpResult result) {
        if (result.isOk()) {
            if (tag.equals(UPDATE_PASSWORD_TASK)) {
                // onReset fires only for a successful response carrying this tag.
                view.onReset();
            }
        } else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }
}
