/*
 * Loads the log entries for one repair order. loadItemList sends the session auth and the order
 * id, and a successful reply's data goes to showDynamics as a List; failures only show the server
 * message.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.app.UserSession;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.RepairDynamicView;

import java.util.List;

public class ItemListPresenter extends BasePresenter<RepairDynamicView> {
    public ItemListPresenter(Context context, RepairDynamicView view) {
        super(context, view);
    }

    @Override
    public void onResult(String key, HttpResult r) {
        if (r.isOk()) {
            if (key.equals("")) {
                view.showDynamics((List) r.getData());
            }
        } else {
            me.pelsatix.android.util.ToastUtils.showToast(context, r.getMsg());
        }
    }

    public void loadItemList(String order_id) {
        RequestParams params = new RequestParams();
        params.addParam("auth", UserSession.getInstance().getAuth());
        params.addParam("id", order_id);

        // This key and the one tested in onResult are the same literal, so changing one means
        // changing the other.
        subscribeRequest(apiService.getRepairLog(params.mallParams()), "");
    }
}
