/*
 * Requests daily deals for a category, page by page, and hands the view the list, the end flag and
 * the update time. loadSpecialOffer sends a separate points request with the session auth under
 * its own tag.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.DailyDealsView;

import java.util.List;

import me.pelsatix.android.util.ToastUtils;

public class DealsListPresenter extends BasePresenter<DailyDealsView> {

    public DealsListPresenter(Context context, DailyDealsView view) {
        super(context, view);
    }

    public void loadSpecialOffer(){
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());

        subscribeRequest(apiService.getSpecialOfferPoints(params.mallParams()), "SPECIAL_OFFER_TASK");
    }

    public void loadDealsList(int categoryId, int page){
        RequestParams params = new RequestParams();
        // The deals request carries no auth, only the category id and the page number as strings.
        params.addParam("cid", String.valueOf(categoryId));
        params.addParam("page", String.valueOf(page));

        subscribeRequest(apiService.getDailyDeals(params.mallParams()), "GET_DEALS_LIST_TASK");
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()){
            if (task.equals("GET_DEALS_LIST_TASK")){
                List list = (List) result.getData();
                // The update time comes from the response wrapper, not from the list items.
                view.onDealsLoaded(list, result.is_end(), result.getUpdate_time());
            }
        }else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }
}
