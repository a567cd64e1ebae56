/*
 * Uploads a signature image, then submits the resulting image location, either as a signature for
 * the current checkin or as an agreement confirmation. Each step is tagged. onResult calls
 * onImageLoaded, onFinish or onSecuritySubmitted for the matching success, and every failure calls
 * onError2(null) and toasts.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.ImageData;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.ImageLoadView;

import me.pelsatix.android.util.ToastUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * sign and sign image
 */
public class SignPresenter extends BasePresenter<ImageLoadView> {

    private static final String UPLOAD_SIGN_TASK = "UPLOAD_SIGN_TASK";
    private static final String GET_SIGN_TASK = "GET_SIGN_TASK";
    private static final String POST_SECURITY_DATA = "POST_SECURITY_DATA";

    public SignPresenter(Context context, ImageLoadView view) {
        super(context, view);
    }

    /**
     * upload sign image to server
     * @param path image path
     */
    public void uploadSignImage(String path) {
        // The file at path becomes the request body, with a multipart/form-data media type.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), new File(path));
        RequestParams params = new RequestParams();
        // The upload carries only the image type and no auth parameter.
        params.addParam("type", "signature");
        subscribeRequest(apiService.uploadImage(requestFile, params.mallParams()), UPLOAD_SIGN_TASK);
    }

    /**
     * submit digital sign to server
     * @param imagePath sign picture image url
     */
    public void submitSign(String imagePath) {
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());
        params.addParam("sign_image", imagePath);
        // Here sign_image and checkin_id travel in mallParams, whereas postSecurityData sends
        // sign_img and checkin_id as form fields.
        params.addParam("checkin_id", appState.getCheckinIdString());
        subscribeRequest(apiService.getSafeSign(params.mallParams()), GET_SIGN_TASK);
    }

    /**
     * post security data
     * @param imagePath sign picture image url
     */
    public void postSecurityData(String imagePath) {
        RequestParams params = new RequestParams();
        params.addField("sign_img", imagePath);
        params.addParam("auth", userSession.getAuth());
        // The appended empty string does not change the checkin id string.
        params.addField("checkin_id",  appState.getCheckinIdString() + "");
        subscribeRequest(apiService.confirmAgreement(params.fields(), params.query()), POST_SECURITY_DATA);
    }

    @Override
    public void onResult(String tag, HttpResult result) {
        if (result.isOk()) {
            if (tag.equals(POST_SECURITY_DATA)) {
                view.onSecuritySubmitted();
            } else if (tag.equals(UPLOAD_SIGN_TASK)) {
                // The upload response is cast to ImageData and handed to onImageLoaded.
                view.onImageLoaded((ImageData) result.getData());
            } else if (tag.equals(GET_SIGN_TASK)) {
                view.onFinish();
            }
        } else {
            // All failures report onError2(null) and toast the server message.
            view.onError2(null);
            ToastUtils.showToast(context, result.getMsg());
        }
    }


}
