/*
 * Fetches the deal category navigation list and passes it to the view, or toasts the server
 * message on failure.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.CategoryView;

import java.util.List;

import me.pelsatix.android.util.ToastUtils;

public class DealsGroupPresenter extends BasePresenter<CategoryView> {

    public DealsGroupPresenter(Context context, CategoryView view) {
        super(context, view);
    }

    public void loadDealsGroup(){
        // No auth or other value is added, so the request carries only what mallParams builds from
        // an empty parameter set.
        RequestParams params = new RequestParams();
        subscribeRequest(apiService.getCategoryNav(params.mallParams()), "GET_DEALS_GROUP_TASK");
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()){
            if (task.equals("GET_DEALS_GROUP_TASK")){
                ((CategoryView)view).onCategoriesLoaded((List)result.getData());
            }
        }else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }
}
