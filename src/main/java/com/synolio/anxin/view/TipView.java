/*
 * Callback carrying a tip message string, with failures through the inherited onError2 method.
 */
package com.synolio.anxin.view;

public interface TipView extends ErrorView {
    void onTip(String message);
}
