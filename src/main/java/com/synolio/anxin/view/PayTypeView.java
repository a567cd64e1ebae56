/*
 * View contract, extending ToastView, for choosing a payment: a payment type, its option as a
 * String and Float pair with a count, a per-position state, and an amount. Every payment type
 * parameter is an int marked with PayType.PaymentType.
 */
package com.synolio.anxin.view;

import android.support.v4.util.Pair;

import com.synolio.anxin.model.PayType;

public interface PayTypeView extends ToastView {

    /**
     * 显示支付类型
     *
     * @param paymentType
     */
    void showPaymentType(@PayType.PaymentType int paymentType);

    void showPaymentOptions(@PayType.PaymentType int paymentType, Pair<String, Float> option, int count);

    void showPaymentTypeState(@PayType.PaymentType int paymentType, int position);

    void showAmount(float amount);
}
