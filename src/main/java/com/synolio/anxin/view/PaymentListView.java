/*
 * View contract to show payment groups, and a payment list together with a long pay time and a
 * refresh flag.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.PayGroupData;
import com.synolio.anxin.model.PaymentData;

import java.util.List;

public interface PaymentListView extends ErrorView {

    void showPayGroups(List<PayGroupData> payGroupData);

    void showPayments(List<PaymentData> paymentData, long payTime, boolean refresh);
}
