package com.synolio.anxin.view;

import com.synolio.anxin.model.BuyInfoData;
import com.synolio.anxin.model.OrderData;

import java.util.List;

/**
 * Order list view that also shows single orders and purchase info.
 */
public interface OrderListView extends ErrorView {

    /**
     * 显示订单列表
     *
     * @param data
     * @param refresh
     */
    void showOrders(List<OrderData> data, boolean refresh);

    /**
     * 显示订单信息
     *
     * @param orderData
     */
    void showOrder(OrderData orderData);

    /**
     * 显示购买信息
     *
     * @param buyInfoData
     */
    void showBuyInfo(BuyInfoData buyInfoData);
}
