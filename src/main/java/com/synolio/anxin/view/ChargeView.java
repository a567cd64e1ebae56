/*
 * Callbacks for a loaded charge list and a finished charge, plus the inherited onError2.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.ChargeData;

import java.util.List;

public interface ChargeView extends ErrorView {
    void onChargesLoaded(List<ChargeData> chargeData);

    void onChargeDone();
}
