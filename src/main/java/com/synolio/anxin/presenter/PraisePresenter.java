/*
 * Loads pages of praise entries for one post. loadPraiseData sends the post id, page number and
 * auth, and a successful reply goes to showPraises with its list and the is_end flag. Failures
 * only toast.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.PraiseView;

import java.util.List;

public class PraisePresenter extends BasePresenter<PraiseView> {
    public PraisePresenter(Context c, PraiseView menuView) {
        super(c, menuView);
    }

    @Override
    public void onResult(String key, HttpResult r) {
        if (r.isOk()) {
            if (key.equals("GET_PRAISE_DATA_TASK")) {
                // is_end lets the view know when to stop asking for further pages.
                view.showPraises((List) r.getData(), r.is_end());
            }
        } else {
            me.pelsatix.android.util.ToastUtils.showToast(context, r.getMsg());
        }
    }


    public void loadPraiseData(int page, int sayId) {
        RequestParams params = new RequestParams();
        params.addParam("say_id", String.valueOf(sayId));
        params.addParam("page", String.valueOf(page));
        params.addParam("auth", UserSession.getInstance().getAuth());

        subscribeRequest(apiService.getQuanPraises(params.mallParams()), "GET_PRAISE_DATA_TASK");
    }
}
