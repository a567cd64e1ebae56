package com.synolio.anxin.view;

import com.synolio.anxin.model.JumpData;
import com.synolio.anxin.model.recharge.AmountData;
import com.synolio.anxin.model.recharge.RechargeGoods;

/**
 * Recharge view: balance, goods, jump info, results and errors.
 */
public interface RechargeView extends ErrorView {

    /**
     * 显示账户余额
     *
     * @param amountData
     */
    void showAmount(AmountData amountData);

    /**
     * 显示充值结果
     *
     * @param result
     */
    void showRechargeResult(String result);

    /**
     * 显示充值错误
     *
     * @param error
     */
    void showRechargeError(String error);

    /**
     * 显示充值商品
     *
     * @param goodsData
     */
    void showGoods(RechargeGoods goodsData);

    /**
     * 显示跳转信息
     *
     * @param jumpData
     */
    void showJump(JumpData jumpData);

    /**
     * General message, kept apart from the recharge errors.
     */
    void showMessage(String message);
}
