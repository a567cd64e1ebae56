/*
 * Callback carrying a single message string, with failures through the inherited onError2 method.
 */
package com.synolio.anxin.view;

public interface MessageView2 extends ErrorView {
    void onMessage(String message);
}
