/*
 * View contract for order details: messages, showing and hiding loading, an order error string and
 * the detail itself.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.OrderDetail;

public interface OrderDetailView extends ErrorView {

    void showMessage(String msg);

    void showLoading();

    void hideLoading();

    void showOrderError(String orderError);

    void showOrderDetail(OrderDetail orderDetail);
}
