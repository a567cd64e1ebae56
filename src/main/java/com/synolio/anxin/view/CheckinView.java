/*
 * View contract, extending ErrorView, to show the check-in list and check-in coupon and to
 * refresh; PointListView and PopupView build on it.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.CheckinCouponData;
import com.synolio.anxin.model.CheckinList;

public interface CheckinView extends ErrorView {

    /**
     * 显示签到列表
     *
     * @param checkinData
     */
    void showCheckinList(CheckinList checkinData);

    /**
     * 显示签到优惠
     *
     * @param coupon
     */
    void showCheckinCoupon(CheckinCouponData coupon);

    void refresh();
}
