/*
 * Loads pages of coupons filtered by a status set beforehand. The status and the page go into one
 * JSON object. That object is sent twice: as the text/plain request body, and as a "data"
 * parameter alongside the auth. The reply's list and end flag then reach the view.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.CouponView;

import java.util.List;

import me.pelsatix.android.util.ToastUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CouponPresenter extends BasePresenter<CouponView> {
    /**
     * Read by loadCoupons on every call, so setStatus should come first; it starts as null until
     * set.
     */
    private String status;

    public CouponPresenter(Context context, CouponView view) {
        super(context, view);
    }

    /**
     * 优惠券列表
     */
    public void loadCoupons(int page){
        JSONObject data = new JSONObject();
        data.put("status", status);
        // The page is stored as a string, e.g. page 2 is put as "2", in both the body and the data
        // parameter.
        data.put("page", String.valueOf(page));

        RequestParams params = new RequestParams();
        params.addParam("data", data.toString());
        params.addParam("auth", userSession.getAuth());

        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), data.toString());
        subscribeRequest(apiService.getCoupons(body, params.mallParams()), "POST_COUPON_DATA");
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()){
            if (task.equals("POST_COUPON_DATA")){
                ((CouponView)view).onCouponsLoaded(
                        (List) result.getData(), result.is_end());
            }
        }else {
            ToastUtils.showToast(context, result.getMsg());
        }
    }
}
