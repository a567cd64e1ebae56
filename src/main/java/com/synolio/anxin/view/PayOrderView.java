/*
 * View contract to show messages, a PayOrderData and an OrderDetail, extending ErrorView.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.OrderDetail;
import com.synolio.anxin.model.PayOrderData;

public interface PayOrderView extends ErrorView {

    void showMessage(String msg);

    void showPayOrder(PayOrderData payOrderData);

    void showOrderDetail(OrderDetail orderData);
}
