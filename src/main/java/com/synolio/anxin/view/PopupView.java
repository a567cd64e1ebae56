package com.synolio.anxin.view;

import com.synolio.anxin.model.AdvertData;
import com.synolio.anxin.model.MarketPromptData;
import com.synolio.anxin.model.RoomItemData;
import com.synolio.anxin.model.UpdateData;
import com.synolio.anxin.model.WelfareData;
import com.synolio.anxin.model.recharge.CouponPopupData;

import java.util.List;

/**
 * Popup contract; it adds popup content to the check-in list and coupon methods it inherits.
 */
public interface PopupView extends CheckinView {

    /**
     * 显示信息
     *
     * @param message
     */
    void showMessage(String message);

    /**
     * 显示房间信息
     *
     * @param roomItem
     */
    void showRoomItem(RoomItemData roomItem);

    /**
     * 显示弹窗数量
     *
     * @param count
     */
    void showPopupCount(int count);

    /**
     * 显示广告
     *
     * @param advertData
     */
    void showAdvert(AdvertData advertData);

    /**
     * 显示福利信息
     *
     * @param welfareData
     */
    void showWelfare(WelfareData welfareData);

    /**
     * 显示商城提示
     *
     * @param prompt
     */
    void showMarketPrompt(MarketPromptData prompt);

    /**
     * 显示升级信息
     *
     * @param updateData
     */
    void showUpdate(UpdateData updateData);

    /**
     * 显示优惠券信息
     *
     * @param coupons
     */
    void showCouponPopups(List<CouponPopupData> coupons);

    /**
     * 设置弹窗可见
     *
     * @param visible
     */
    void setPopupVisible(boolean visible);

    void showLoading();

    void hideLoading();
}
