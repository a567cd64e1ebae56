/*
 * Loads the list of repair types with the session auth and hands the reply's data as a List to
 * showTypes; failures only toast.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.RepairTypeView2;

import java.util.List;

public class TypeListPresenter extends BasePresenter<RepairTypeView2> {

    public TypeListPresenter(Context c, RepairTypeView2 menuView) {
        super(c, menuView);
    }

    @Override
    public void onResult(String key, HttpResult r) {
        if (r.isOk()) {
            if (key.equals("GET_TYPE_DATA")) {
                view.showTypes((List) r.getData());
            }
        } else {
            me.pelsatix.android.util.ToastUtils.showToast(context, r.getMsg());
        }
    }

    /**
     * 保修类型
     */
    public void loadTypes() {
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());

        // This key must match the branch in onResult, or the types are never shown.
        subscribeRequest(apiService.getRepairTypes(params.mallParams()), "GET_TYPE_DATA");
    }

}
