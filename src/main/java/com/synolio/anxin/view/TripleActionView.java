/*
 * Three callbacks with no payload, for shown, hidden and dismissed, plus the inherited onError2
 * failure callback.
 */
package com.synolio.anxin.view;

public interface TripleActionView extends ErrorView {
    void onShown();

    void onHidden();

    void onDismissed();
}
