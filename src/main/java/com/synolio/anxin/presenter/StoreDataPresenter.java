/*
 * Fetches one store's details by id through the book parameter set, without auth. It hands the
 * StoreData to the view, or toasts the server message on failure.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.model.StoreData;
import com.synolio.anxin.view.BookRoomView;

import me.pelsatix.android.util.ToastUtils;

public class StoreDataPresenter extends BasePresenter<BookRoomView> {

    public StoreDataPresenter(Context context, BookRoomView view) {
        super(context, view);
    }

    public void loadStoreData(int storeId){
        RequestParams params = new RequestParams();
        params.addParam("store_id", String.valueOf(storeId));

        subscribeRequest(apiService.getStoreDetail(params.bookParams()), "GET_STORE_DATA_TASK");
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()){
            if (task.equals("GET_STORE_DATA_TASK")){
                // The payload for this tag is cast to StoreData; another type would throw
                // ClassCastException.
                view.onStoreLoaded((StoreData)result.getData());
            }
        }else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }
}
