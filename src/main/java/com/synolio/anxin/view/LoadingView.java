/*
 * View contract pairing showLoading with hideLoading, on top of ErrorView.
 */
package com.synolio.anxin.view;

public interface LoadingView extends ErrorView {

    void showLoading();

    void hideLoading();
}
