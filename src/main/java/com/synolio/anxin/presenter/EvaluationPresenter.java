/*
 * Posts a repair evaluation given as a prepared string, sent both as the text/plain body and as a
 * data parameter beside the auth. Success only hides the view's loading state; failure toasts the
 * message and then calls onError2 with null.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.StatusView;

import me.pelsatix.android.util.ToastUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EvaluationPresenter extends BasePresenter<StatusView> {

    public EvaluationPresenter(Context context, StatusView view) {
        super(context, view);
    }

    public void postEvaluation(String data){
        // The data string is sent unchanged, so building it in the expected format is left to the
        // caller.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data);
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());
        params.addParam("data", data);
        subscribeRequest(apiService.commentRepair(body, params.mallParams()), "POST_EVALUATION_TASK");
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()){
            if (task.equals("POST_EVALUATION_TASK")){
                view.hideLoading();
            }
        }else {
            ToastUtils.showToast(context, result.getMsg());
            view.onError2(null);
        }
    }
}
