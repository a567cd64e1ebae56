/*
 * Bean pairing a coupon count with a list of CouponData. The count is its own field and is not
 * derived from the list, so the two can disagree.
 */
package com.synolio.anxin.model.recharge;

import java.util.ArrayList;

/**
 * Coupons usable for an order being placed.
 */
public class OrderCouponData {

    private int coupon_count;
    private ArrayList<CouponData> coupon_list;

    public int getCoupon_count() {
        return coupon_count;
    }

    public void setCoupon_count(int coupon_count) {
        this.coupon_count = coupon_count;
    }

    public ArrayList<CouponData> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(ArrayList<CouponData> coupon_list) {
        this.coupon_list = coupon_list;
    }
}
