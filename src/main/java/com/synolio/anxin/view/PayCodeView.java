/*
 * View contract with one call that displays PayCodeData, extending ErrorView.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.PayCodeData;

public interface PayCodeView extends ErrorView {

    void showPayCode(PayCodeData data);
}
