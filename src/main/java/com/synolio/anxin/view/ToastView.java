/*
 * Extends ErrorView with loading, message and error-string calls; PayCostView and PayTypeView
 * build on it.
 */
package com.synolio.anxin.view;

public interface ToastView extends ErrorView {

    void showLoading();

    void showMessage(String message);

    void showError(String error);
}
