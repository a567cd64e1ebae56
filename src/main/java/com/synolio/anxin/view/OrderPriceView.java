/*
 * Callbacks for order pricing: the goods order price, an order detail loaded and later updated,
 * and an order coupon. onDetailLoaded and onDetailUpdated both take an OrderDetail, and failures
 * arrive via onError2.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.GoodsOrderPrice;
import com.synolio.anxin.model.OrderDetail;
import com.synolio.anxin.model.recharge.OrderCouponData;

public interface OrderPriceView extends ErrorView {
    void onPriceLoaded(GoodsOrderPrice goodsOrderPrice);

    void onDetailLoaded(OrderDetail orderDetail);

    void onCouponLoaded(OrderCouponData orderCouponData);

    void onDetailUpdated(OrderDetail orderDetail);
}
