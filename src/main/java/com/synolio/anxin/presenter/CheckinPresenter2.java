/*
 * Drives a check-in screen with three independent requests: the point-earning task list, the
 * check-in day list, and the sign-in call that returns a coupon. Each carries only the session
 * auth through the mall parameter set. onResult routes each ok reply by its tag to the matching
 * view method and toasts the message on failure. The requests share no state, so they can be
 * issued in any order.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.model.CheckinCouponData;
import com.synolio.anxin.model.CheckinList;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.CheckinView2;

import java.util.List;

import me.pelsatix.android.util.ToastUtils;

public class CheckinPresenter2 extends BasePresenter<CheckinView2> {

    public CheckinPresenter2(Context context, CheckinView2 view) {
        super(context, view);
    }

    /**
     * 获取积分任务列表
     */
    public void loadEarnPoints(){
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());

        subscribeRequest(apiService.getEarnPointDetails(params.mallParams()), "EARN_POINTS_TASK");
    }

    /**
     * 签到天数
     */
    public void loadCheckinDays(){
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());

        subscribeRequest(apiService.getCheckinList(params.mallParams()), "GET_CHECKIN_DAY_TASK");
    }

    /**
     * 签到奖励优惠券
     */
    public void loadCheckinCoupon(){
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());

        // This request is the sign-in itself, so each call invokes signIn on the server, and its
        // ok reply carries the coupon data.
        subscribeRequest(apiService.signIn(params.mallParams()), "USER_CHECKIN_DATA_TASK");
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()){
            if (task.equals("EARN_POINTS_TASK")){
                ((CheckinView2)view).onTasksLoaded((List)result.getData());
            }else if (task.equals("GET_CHECKIN_DAY_TASK")){
                view.showCheckinList((CheckinList)result.getData());
            }else if (task.equals("USER_CHECKIN_DATA_TASK")){
                view.showCheckinCoupon((CheckinCouponData)result.getData());
            }
        }else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }
}
