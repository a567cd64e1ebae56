/*
 * Pairs a string named data with a coupon popup object. Both are null until set, and neither is
 * checked here.
 */
package com.synolio.anxin.model;

import com.synolio.anxin.model.recharge.CouponPopupData;

public class CheckinCouponData {
    private String data;
    private CouponPopupData coupon_info;

    public CouponPopupData getCoupon_info() {
        return coupon_info;
    }

    public String getData() {
        return data;
    }

    public void setCoupon_info(CouponPopupData coupon_info) {
        this.coupon_info = coupon_info;
    }

    public void setData(String data) {
        this.data = data;
    }
}
