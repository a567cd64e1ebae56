/*
 * View contract that reports success, failure or a message string.
 */
package com.synolio.anxin.view;

public interface ResultView extends ErrorView {
    void showSuccess();

    void showFailure();

    void showMessage(String message);
}
