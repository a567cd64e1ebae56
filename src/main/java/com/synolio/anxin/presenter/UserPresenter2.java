/*
 * Uploads a user face image and updates the user's face and nickname. The upload returns ImageData
 * through onImagePicked, and the edit call signals success through onImageCleared. The two
 * requests are independent, so any chaining of upload and update is left to the caller. Failures
 * of either request are toasted.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.ImageData;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.ImagePickView;

import me.pelsatix.android.util.ToastUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * USER Presenter
 */
public class UserPresenter2  extends BasePresenter<ImagePickView> {

    private static final String UPLOAD_USER_FACE_TASK = "UPLOAD_USER_FACE_TASK";
    private static final String UPDATE_USER_TASK = "UPDATE_USER_TASK";

    public UserPresenter2(Context context, ImagePickView view) {
        super(context, view);
    }

    /**
     * upload user face image
     * @param path   face image path
     */
    public void uploadUserFace(String path) {
        RequestParams params = new RequestParams();
        params.addParam("type", "user");
        // The image file becomes the multipart/form-data body, with type "user" in mallParams and
        // no auth.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), new File(path));
        subscribeRequest(apiService.uploadImage(body, params.mallParams()), UPLOAD_USER_FACE_TASK);
    }

    /**
     * update user infomation
     * @param userFace   user face image
     * @param nickName   user nickname
     */
    public void updateUser(String userFace, String nickName) {
        RequestParams params = new RequestParams();
        // Face and nickname are sent as form fields, while auth goes through query().
        params.addField("user_face", userFace);
        params.addField("nickname", nickName);
        params.addParam("auth", userSession.getAuth());

        subscribeRequest(apiService.editUser(params.fields(), params.query()), UPDATE_USER_TASK);
    }

    @Override
    public void onResult(String tag, HttpResult result) {
        if (result.isOk()) {
            if (tag.equals(UPLOAD_USER_FACE_TASK)) {
                view.onImagePicked((ImageData) result.getData());
            } else if (tag.equals(UPDATE_USER_TASK)) {
                // A successful user update is signalled with no data.
                view.onImageCleared();
            }
        } else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }

}
