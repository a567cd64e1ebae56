/*
 * Single callback carrying an order id, two flags and a data string, plus onError2.
 */
package com.synolio.anxin.view;

public interface DialogResultView extends ErrorView {
    void onDialogResult(String orderId, boolean show_coupon, boolean exsit_result, String data);
}
