/*
 * View contract, extending ErrorView, with one call that displays a RechargeDetailData.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.recharge.RechargeDetailData;

public interface RechargeDetailView extends ErrorView {

    /**
     * 显示充值记录详情
     *
     * @param rechargeDetailData
     */
    void showRechargeDetail(RechargeDetailData rechargeDetailData);
}
