/*
 * Registers a user and uploads a face image for an ImageDataView, then logs the new user in.
 * registerUser posts the form fields. On success onResult sets GlobalContext.isCurrentLogin, and
 * when the answer has info it uses that auth to start two follow-up requests: loading the user
 * info and logging a register entry. The user info answer goes to UserSession.login and then to
 * the view's hideImage. The face upload is separate and hands its ImageData to showImage.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.app.GlobalContext;
import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.ImageData;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.model.UserData;
import com.synolio.anxin.model.UserModel;
import com.synolio.anxin.view.ImageDataView;
import me.pelsatix.android.util.ToastUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserPresenter extends BasePresenter<ImageDataView> {

    public UserPresenter(Context context, ImageDataView view) {
        super(context, view);
    }

    @Override
    public void onResult(String tag, HttpResult result) {
        if(result.isOk()){
            if (tag.equals("UPLOAD_USER_FACE_TASK")){
                ImageData imageData = (ImageData) result.getData();
                view.showImage(imageData);
            }else if (tag.equals("USER_REGISTER_TASK")){
                // The login flag is set before the answer is checked, so it is true even when info
                // is missing and no follow-up request starts.
                GlobalContext.isCurrentLogin = true;
                UserModel userModel = (UserModel) result.getData();
                if (userModel!=null&&userModel.getInfo()!=null){
                    UserData userData = userModel.getInfo();
                    // Both follow-ups use the auth from the register answer, because UserSession
                    // is only logged in once the GET_USER_DATA_TASK answer arrives.
                    loadUserData(userData.getAuth());
                    loadRegisterData(userData.getAuth());
                }
            }else if (tag.equals("GET_USER_DATA_TASK")){
                UserModel userModel = (UserModel) result.getData();
                UserSession.getInstance().login(userModel);
                view.hideImage();
            }
        }else{
            ToastUtils.showToast(context,result.getMsg());
        }
    }

    private void loadUserData(String auth) {
        RequestParams params = new RequestParams();
        params.addParam("auth",auth);
        subscribeRequest(apiService.getUserInfo(params.mallParams()), "GET_USER_DATA_TASK");
    }

    private void loadRegisterData(String auth) {
        RequestParams params = new RequestParams();
        params.addParam("type","register");
        params.addParam("auth",auth);

        // GET_REGISTER_TASK has no branch in onResult, so a success is ignored and only a failure
        // shows a toast.
        subscribeRequest(apiService.addStoreRegisterLog(params.mallParams()), "GET_REGISTER_TASK");
    }

    public void registerUser(String phone,String userFace,String username,String password,String verify) {
        RequestParams params = new RequestParams();
        params.addField("phone",phone);
        params.addField("verify",verify);
        params.addField("user_face",userFace);
        params.addField("password",password);
        params.addField("nickname",username);

        // Every register value goes in the form body; the query holds nothing beyond what query()
        // supplies.
        subscribeRequest(apiService.register(params.fields(),params.query()), "USER_REGISTER_TASK");
    }

    public void uploadUserFace(String userFace) {
        RequestParams params = new RequestParams();
        params.addParam("type","user_face");
        File file = new File(userFace);
        // The image file itself is the request body, typed multipart/form-data, and type user_face
        // goes in the query.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);

        subscribeRequest(apiService.uploadImage(requestBody,params.query()), "UPLOAD_USER_FACE_TASK");
    }

}
