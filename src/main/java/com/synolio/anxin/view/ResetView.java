/*
 * Reset callback with no payload, alongside the inherited onError2 failure callback method.
 */
package com.synolio.anxin.view;

public interface ResetView extends ErrorView {
    void onReset();
}
