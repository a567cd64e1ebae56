/*
 * Posts two repair follow-ups, a repeat repair request and an evaluation. Each sends the caller's
 * data string both as a text/plain body and as a data param, along with the session auth. A
 * successful repeat is signalled by showEmpty and a successful evaluation by hideLoading; any
 * failure toasts and then calls onError2 with null.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.StatusView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RepairActionPresenter extends BasePresenter<StatusView> {
    public RepairActionPresenter(Context c, StatusView menuView) {
        super(c, menuView);
    }

    @Override
    public void onResult(String key, HttpResult r) {
        if (r.isOk()) {
            if (key.equals("POST_AGAIN_REPAIR_TASK")) {
                view.showEmpty();
            } else if (key.equals("POST_EVALUATION_TASK")) {
                view.hideLoading();
            }
        } else {
            me.pelsatix.android.util.ToastUtils.showToast(context, r.getMsg());
            view.onError2(null);
        }
    }

    public void postAgainRepair(String data) {
        // The body holds the raw data string, so the api call receives it verbatim as well as in
        // the params.
        RequestBody id = RequestBody.create(MediaType.parse("text/plain"), data);
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        params.addParam("data", data);

        subscribeRequest(apiService.repairAgain(id, params.mallParams()), "POST_AGAIN_REPAIR_TASK");
    }

    public void postEvaluation(String data) {
        RequestBody id = RequestBody.create(MediaType.parse("text/plain"), data);
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        params.addParam("data", data);

        subscribeRequest(apiService.commentRepair(id, params.mallParams()), "POST_EVALUATION_TASK");
    }
}
