/*
 * Loads points history and the check-in calendar, and performs a check-in, for a PointListView.
 * Each loader sends the session auth through mallParams under its own tag. onResult casts the
 * result data to the type that tag's view method takes: a raw List for points, CheckinList for the
 * calendar, CheckinCouponData for a check-in. A failure of any of them only shows a toast.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.CheckinCouponData;
import com.synolio.anxin.model.CheckinList;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.PointListView;
import me.pelsatix.android.util.ToastUtils;

import java.util.List;

public class CheckinPresenter extends BasePresenter<PointListView> {

    public CheckinPresenter(Context context, PointListView view) {
        super(context, view);
    }

    @Override
    public void onResult(String tag, HttpResult result) {
        if(result.isOk()){
            if (tag.equals("GET_INTEGRAL_DATA_TASK")){
                // The list goes to the view together with min_id and is_end read from the same
                // result, so the view gets the paging values next to the page.
                List pointDatas = (List) result.getData();
                view.showPoints(pointDatas,result.getMin_id(),result.is_end());
            }else if (tag.equals("GET_CHECKIN_DAY_TASK")){
                view.showCheckinList((CheckinList) result.getData());
            }else if (tag.equals("USER_CHECKIN_DATA_TASK")){
                view.showCheckinCoupon((CheckinCouponData) result.getData());
            }
        }else{
            ToastUtils.showToast(context,result.getMsg());
        }
    }

    public void loadIntegralData(long minId) {
        RequestParams params = new RequestParams();
        params.addParam("auth",userSession.getAuth());
        // minId is sent as its decimal string under min_id.
        params.addParam("min_id",String.valueOf(minId));
        subscribeRequest(apiService.getPoints(params.mallParams()), "GET_INTEGRAL_DATA_TASK");
    }

    public void loadCheckinDay() {
        RequestParams params = new RequestParams();
        params.addParam("auth",userSession.getAuth());
        subscribeRequest(apiService.getCheckinList(params.mallParams()), "GET_CHECKIN_DAY_TASK");
    }

    public void loadUserCheckin() {
        RequestParams params = new RequestParams();
        params.addParam("auth",userSession.getAuth());
        // This call goes through signIn, so every call is a check-in request, and its answer is
        // shown as a CheckinCouponData.
        subscribeRequest(apiService.signIn(params.mallParams()), "USER_CHECKIN_DATA_TASK");
    }

}
