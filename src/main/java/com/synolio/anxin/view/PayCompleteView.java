/*
 * View contract with one call that displays a PayComplete result.
 */
package com.synolio.anxin.view;

import com.synolio.anxin.model.PayComplete;

public interface PayCompleteView extends ErrorView {

    void showPayComplete(PayComplete data);
}
