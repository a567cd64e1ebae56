package com.synolio.anxin.view;

import com.synolio.anxin.model.PayCostData;

import java.util.List;

/**
 * Fee list view; it inherits toast, loading and error output.
 */
public interface PayCostView extends ToastView {

    void hideLoading();

    /**
     * 显示费用列表
     *
     * @param payCostData
     * @param refresh
     */
    void showCosts(List<PayCostData> payCostData, boolean refresh);

    /**
     * 显示费用信息
     *
     * @param payCostData
     */
    void showCosts(List<PayCostData> payCostData);

    /**
     * 显示费用数量
     *
     * @param unreadCount
     */
    void showCostCount(int unreadCount);

    /**
     * 显示错误
     *
     * @param code
     * @param error
     */
    void showCostError(int code, String error);
}
