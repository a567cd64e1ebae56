package com.synolio.anxin.view;

import com.synolio.anxin.model.recharge.CouponData;

import java.util.List;

/**
 * position in onCouponUpdated indexes the list from onCouponsLoaded; isEnd marks the last page.
 */
public interface CouponView extends ErrorView {
    void onCouponUpdated(int position, CouponData couponData);

    void onCouponSelected(CouponData couponData);

    void onCouponsLoaded(List<CouponData> orderCouponData, boolean isEnd);
}
