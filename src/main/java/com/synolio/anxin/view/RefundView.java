/*
 * View contract for refunds: loading, a boolean result with its message, refund data, and
 * messages.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.RefundData;

public interface RefundView extends ErrorView {

    void showLoading();

    void showRefundResult(boolean result, String message);

    void showRefund(RefundData refundData);

    void showMessage(String message);
}
