/*
 * Completion callback with no payload, alongside the inherited onError2 failure callback.
 */
package com.synolio.anxin.view;

public interface DoneView extends ErrorView {
    void onDone();
}
