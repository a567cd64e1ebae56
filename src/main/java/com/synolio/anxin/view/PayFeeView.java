/*
 * Callbacks for fee payment: the pay-fee data, the cost list, and a failed payment with its
 * message, plus the inherited onError2.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.company.CostData;
import com.synolio.anxin.model.company.PayFeeData;

import java.util.List;

public interface PayFeeView extends ErrorView {
    void onPayFeeLoaded(PayFeeData payFeeData);

    void onCostsLoaded(List<CostData> costData);

    void onPayFailed(String message);
}
